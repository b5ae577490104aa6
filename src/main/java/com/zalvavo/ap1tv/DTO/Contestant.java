/*
 * Holds one contestant as read from JSON by Gson, with a getter and setter for most fields.
 * @SerializedName ties each field to a JSON key, and that key differs from the field name for the
 * national voting status, the contestant id and the profile image.
 */
package com.zalvavo.ap1tv.DTO;

import com.google.gson.annotations.SerializedName;

public class Contestant {
    /**
     * Boxed Integer, so it stays null when the key is absent instead of becoming 0.
     */
    @SerializedName("national_email_voting_status")
    private Integer nationalVotingStatus;
    public Integer getNationalVotingStatus() {
        return nationalVotingStatus;
    }
    public void setNationalVotingStatus(Integer nationalVotingStatus) {
        this.nationalVotingStatus = nationalVotingStatus;
    }

    /**
     * id and name are package-private, so classes in this package can read them without the
     * getters.
     */
    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;
    @SerializedName("contestantID")
    String contestantId;
    @SerializedName("description")
    String description;
    @SerializedName("profile")
    String image;
    @SerializedName("age")
    private Integer age;
    @SerializedName("gender")
    private String gender;
    @SerializedName("eliminated")
    private Integer eliminated;
    @SerializedName("coverImage")
    private String coverImage;
    /**
     * Primitive int: an absent votingStatus reads as 0, unlike the boxed age and eliminated
     * fields, which read as null.
     */
    @SerializedName("votingStatus")
    private int votingStatus;

    public int getVotingStatus() {
        return votingStatus;
    }

    public void setVotingStatus(int votingStatus) {
        this.votingStatus = votingStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer getEliminated() {
        return eliminated;
    }

    public void setEliminated(Integer eliminated) {
        this.eliminated = eliminated;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    /**
     * Sets only these five fields; age, gender, eliminated, coverImage and nationalVotingStatus
     * stay null and votingStatus stays 0.
     */
    public Contestant(int id, String name, String contestantId, String description, String image){
        this.id = id;
        this.name = name;
        this.contestantId  = contestantId;
        this.description = description;
        this.image = image;

    }

    public String getContestantId() {
        return contestantId;
    }

    public void setContestantId(String contestantId) {
        this.contestantId = contestantId;
    }
}

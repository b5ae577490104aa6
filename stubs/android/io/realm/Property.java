// Stand-in for Realm (io.realm): one schema property description.
package io.realm;

/**
 * Immutable record of a property's name, type and flags.
 */
class Property {

    final String name;
    final RealmFieldType type;
    final boolean isPrimary;
    final boolean isIndexed;
    final boolean isRequired;

    Property(String name, RealmFieldType type, boolean isPrimary, boolean isIndexed, boolean isRequired) {
        this.name = name;
        this.type = type;
        this.isPrimary = isPrimary;
        this.isIndexed = isIndexed;
        this.isRequired = isRequired;
    }
}

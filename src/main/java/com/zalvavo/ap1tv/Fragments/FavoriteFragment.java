/*
 * Shows favourites stored in the default Realm. The type argument from newInstance picks the mode:
 * pinned news in a vertical list, or favourite shows in a grid. onCreateView opens the Realm,
 * queries every object of the chosen class and installs the matching adapter, or shows an
 * empty-state message. onResume shows that message again when the installed adapter reports no
 * items, and onDestroyView closes the Realm that onCreateView opened.
 */
package com.zalvavo.ap1tv.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvavo.ap1tv.Adapters.FavoriteProgramAdapter;
import com.zalvavo.ap1tv.Adapters.NewsFavAdapter;
import com.zalvavo.ap1tv.DTO.FavoriteProgram;
import com.zalvavo.ap1tv.DTO.News;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.RecyclerViewDecoration;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class FavoriteFragment  extends Fragment {



    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.messageText)
    TextView messageText;
    /**
     * Opened in onCreateView and closed in onDestroyView, so any adapter holding it or results
     * from it must not be used after the view is gone.
     */
    Realm realm;
    NewsFavAdapter newsFavAdapter;
    FavoriteProgramAdapter programAdapter;
    View view;

    ArrayList<News> newsArrayList = new ArrayList<>();
    ArrayList<FavoriteProgram> programArrayList = new ArrayList<>();


    /**
     * onCreateView acts only when type is "News" or "Shows". Any other value leaves the recycler
     * without an adapter and the spinner visible.
     */
    public static FavoriteFragment newInstance(String s){
        Bundle b = new Bundle();
        b.putString("type",s);
        FavoriteFragment favoriteFragment = new FavoriteFragment();
        favoriteFragment.setArguments(b);

        return favoriteFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_favorites,container,false);
        ButterKnife.bind(this,view);
        // A Realm from getDefaultInstance is confined to the thread that opened it and has to be
        // closed there; onDestroyView does this.
        realm = Realm.getDefaultInstance();

        // matches treats its argument as a regular expression over the whole string; a plain word
        // like this matches only that exact text.
        if(getArguments().getString("type").matches("News")){

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            // findAll with no filter returns every stored News object.
            RealmResults<News> favoritesList = realm.where(News.class).findAll();

            // With no news, no adapter is set; the spinner gives way to the message.
            if(favoritesList.size()==0){

                messageText.setText("No Favorite News Pinned Here.");
                progressBar.setVisibility(View.GONE);
            }else{

                // copyFromRealm detaches the results into plain objects, so this list does not
                // follow later Realm changes. A recreated view refills it from the start.
                newsArrayList.clear();
                newsArrayList.addAll(realm.copyFromRealm(favoritesList));

                newsFavAdapter = new NewsFavAdapter(getActivity(), newsArrayList,realm);
                recyclerView.setAdapter(newsFavAdapter);
                progressBar.setVisibility(View.GONE);
            }
            Log.i("favSize",""+ favoritesList.size());

        }else if(getArguments().getString("type").matches("Shows")){
            // A two-column grid, with density-based spacing added by setUpRecyclerView.
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            setUpRecyclerView(recyclerView);

            RealmResults<FavoriteProgram> favoritesList = realm.where(FavoriteProgram.class).findAll();

            // Unlike the news case, an empty result still gets an adapter below and the spinner
            // hidden, so the message appears alongside an empty grid.
            if(favoritesList.size()==0){

                messageText.setText("You Don't Have Any Favorite Shows.");
            }

                programArrayList.addAll(realm.copyFromRealm(favoritesList));

                // This adapter gets the live RealmResults rather than the copied list, so it reads
                // from the Realm opened above and needs that instance to stay open.
                programAdapter = new FavoriteProgramAdapter(favoritesList,getActivity());
                recyclerView.setAdapter(programAdapter);
                progressBar.setVisibility(View.GONE);

        }

        return view;
    }

    // Grid spacing depends on the screen density
    private void setUpRecyclerView(RecyclerView recyclerView) {
        Log.i("dpi", "" + getResources().getDisplayMetrics().densityDpi);
        // Uses the same density table as the board grid. For example, DENSITY_HIGH (240 dpi)
        // builds the decoration with (2, 11, true).
        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_LOW:

                // Low density adds no decoration.
                break;

            case DisplayMetrics.DENSITY_MEDIUM:
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 10, true));

                break;

            case DisplayMetrics.DENSITY_HIGH:

                Log.i("density", "high");
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 11, true));

                break;

            case DisplayMetrics.DENSITY_XHIGH:
                Log.i("density", "Xhigh");
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 12, true));

                break;

            case DisplayMetrics.DENSITY_420:
                Log.i("density", "420");
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 14, true));

                break;

            case DisplayMetrics.DENSITY_XXHIGH:
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 16, true));

                break;

            case DisplayMetrics.DENSITY_560:
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 18, true));

                break;

            case DisplayMetrics.DENSITY_XXXHIGH:
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 18, true));

                break;

            default:
                // Any density not listed above passes 3 as the first argument.
                recyclerView.addItemDecoration(new RecyclerViewDecoration(3, 14, true));

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

            // Lets the empty message reappear after returning from another screen by asking the
            // adapter for its count. When no adapter was set, as with no stored news, neither
            // branch matches and the text from onCreateView remains.
            if (recyclerView.getAdapter() instanceof NewsFavAdapter) {

                Log.i("resume called", "" + recyclerView.getAdapter().getItemCount());

                // The message is only ever set here, never cleared, so text from an earlier empty
                // state stays when items exist.
                if (recyclerView.getAdapter().getItemCount() == 0) {

                    messageText.setText("No Favorite News Pinned Here.");

                }


            }else if(recyclerView.getAdapter() instanceof FavoriteProgramAdapter){


                if(recyclerView.getAdapter().getItemCount()==0){
                    messageText.setText("You Don't Have Any Favorite Shows.");
                }

            }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the instance onCreateView opened; a recreated view opens its own.
        realm.close();
    }
}

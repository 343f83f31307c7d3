package com.mirinia.drinktonic.ui.game.game_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.model.Card;
import com.mirinia.drinktonic.ui.game.GameActivity;
import com.mirinia.drinktonic.ui.base.BaseFragment;
import com.mirinia.drinktonic.utils.Banner;
import com.mirinia.drinktonic.utils.Constants;

import java.util.List;

import javax.inject.Inject;

/**
 * The card zone: the top card of the deck, swiped away to move on, under the "Card n of m" title.
 */
public class GameZoneFragment extends BaseFragment implements GameZoneMVP.View {

    @Inject
    GameZoneMVP.Presenter presenter;

    @Inject
    GameZoneAdapter gameZoneAdapter;

    private TextView tvTitle;
    private RecyclerView rvCards;
    private Banner banner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_zone, container, false);
        getActivityComponent().inject(this);
        return view;
    }

    /**
     * The first interstitial is loaded before the game starts, so it is ready when its turn comes.
     */
    @Override
    protected void setup(View view) {
        tvTitle = view.findViewById(R.id.tvTitle);
        rvCards = view.findViewById(R.id.rvCards);
        banner = new Banner(getActivity());
        loadInterstitial();
        presenter.setView(this);
        presenter.init(getArguments());
    }

    /**
     * The top card can be swiped left or right; each swipe removes it and tells the presenter how
     * many cards are still in the adapter.
     */
    @Override
    public void setupSwipeCard() {
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                gameZoneAdapter.removeCard(viewHolder.getAdapterPosition());
                presenter.vibrate(Constants.VIBRATE_SHORT_DURATION);
                presenter.checkIsLastCard(gameZoneAdapter.getItemCount());
            }
        }).attachToRecyclerView(rvCards);
    }

    @Override
    public void setupRecyclerView() {
        rvCards.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCards.setAdapter(gameZoneAdapter);
    }

    @Override
    public void showInterstitial() {
        banner.showInterstitial();
    }

    @Override
    public void loadInterstitial() {
        banner.loadInterstitial();
    }

    @Override
    public void startGameOverFragment() {
        ((GameActivity) getActivity()).getPresenter().startGameOverFragment();
    }

    @Override
    public void addItemsToRecyclerView(List<Card> cards) {
        gameZoneAdapter.addCards(cards);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Once laid out, each card takes the whole height of the list under the title, inside its
     * padding.
     */
    @Override
    public void resizeCard() {
        rvCards.post(() -> gameZoneAdapter.setCardHeight(
                rvCards.getHeight() - rvCards.getPaddingTop() - rvCards.getPaddingBottom()));
    }
}

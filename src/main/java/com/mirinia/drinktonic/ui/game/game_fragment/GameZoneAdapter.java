/*
 * Holds the deck's cards in a list and shows each one as an item_card row, sized from cardHeight
 * on every bind. The fragment appends cards with addCards, deletes a swiped card with removeCard
 * and sets the height once the list is laid out. Each change sends the matching RecyclerView
 * notification, so only the affected rows update, except a height change, which rebinds every row.
 */
package com.mirinia.drinktonic.ui.game.game_fragment;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.model.Card;
import com.mirinia.drinktonic.data.model.PlayerModel;
import com.mirinia.drinktonic.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards still to be played, top card first. Each card fills the height the fragment gives it.
 */
public class GameZoneAdapter extends RecyclerView.Adapter<GameZoneAdapter.CardViewHolder> {

    private List<Card> cards = new ArrayList<>();
    /**
     * Rows wrap their content until setCardHeight supplies the measured height.
     */
    private int cardHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        // The layout parameters exist because the row was inflated with its parent; changing them
        // on each bind keeps recycled rows at the current height.
        holder.itemView.getLayoutParams().height = cardHeight;
        holder.bind(cards.get(position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Appends the given cards after the ones already held; the given list itself is not kept.
     */
    public void addCards(List<Card> newCards) {
        // For example, with 10 cards held and 5 added, rows 10 to 14 are reported as inserted.
        int start = cards.size();
        cards.addAll(newCards);
        notifyItemRangeInserted(start, newCards.size());
    }

    public void removeCard(int position) {
        // The position is the swiped row's adapter position, and removal shifts every later card
        // up by one.
        cards.remove(position);
        notifyItemRemoved(position);
    }

    public void setCardHeight(int cardHeight) {
        this.cardHeight = cardHeight;
        // Every row's height changes, so the whole list is rebound and not just a range.
        notifyDataSetChanged();
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private ImageView ivPlayer;
        private TextView tvPlayer;
        private TextView tvGame;
        private TextView tvAction;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivPlayer = itemView.findViewById(R.id.ivPlayer);
            tvPlayer = itemView.findViewById(R.id.tvPlayer);
            tvGame = itemView.findViewById(R.id.tvGame);
            tvAction = itemView.findViewById(R.id.tvAction);

            // The font is loaded from assets once for each holder created, not for each bind.
            Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/Avenir.ttc");
            tvTitle.setTypeface(typeface);
            tvPlayer.setTypeface(typeface);
            tvGame.setTypeface(typeface);
            tvAction.setTypeface(typeface);
        }

        /**
         * Special cards have no player: the player row is hidden, and a player without an icon
         * (all players) shows the name alone.
         */
        public void bind(Card card) {
            PlayerModel playerModel = card.getPlayerModel();
            tvTitle.setText(card.getTitle());
            tvGame.setText(card.getGame());
            tvAction.setText(card.getAction());
            // Both visibilities are reset on every bind because holders are recycled; otherwise
            // the last card's player or icon would stay on screen.
            tvPlayer.setVisibility(playerModel != null ? View.VISIBLE : View.GONE);
            ivPlayer.setVisibility(View.GONE);
            if (playerModel != null) {
                tvPlayer.setText(playerModel.getName());
                // An empty icon path leaves the image hidden, so only the name is shown.
                if (!playerModel.getIconPath().isEmpty()) {
                    ivPlayer.setImageDrawable(ImageUtils.getIconImage(itemView.getContext(), playerModel.getIconPath()));
                    ivPlayer.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}

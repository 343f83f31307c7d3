/*
 * Backs the players grid with a list of Player objects, one item_player cell each showing icon and
 * name. addPlayers sets the list, and addPlayer, updatePlayer and removePlayer then edit it in
 * place, each followed by a RecyclerView notification. Each cell holds the current click listener
 * and passes both whole-cell taps and edit button taps to it with the cell's player.
 */
package com.mirinia.drinktonic.ui.players;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirinia.drinktonic.R;
import com.mirinia.drinktonic.data.db.model.Player;
import com.mirinia.drinktonic.ui.base.RecyclerViewClickListener;
import com.mirinia.drinktonic.utils.ImageUtils;

import java.util.List;

public class PlayersAdapter extends RecyclerView.Adapter<PlayersAdapter.PlayersViewHolder> {

    /**
     * Null until addPlayers runs, so getItemCount, addPlayer, updatePlayer and removePlayer all
     * need that call first; the reference is shared with the caller, not copied.
     */
    private List<Player> players;

    private RecyclerViewClickListener recyclerViewClickListener;

    private Context context;

    @NonNull
    @Override
    public PlayersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_player,
                parent,
                false);
        return new PlayersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayersViewHolder holder, int position) {
        // The listener is passed on every bind because holders are reused for different positions.
        holder.bind(
                players.get(position),
                recyclerViewClickListener
        );
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    public void setRecyclerViewClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    public void addPlayers(List<Player> players) {
        // Replaces the whole list and redraws every cell.
        this.players = players;
        notifyDataSetChanged();
    }

    public void addPlayer(Player player) {
        players.add(player);
        // The new player is appended at the end, so its index is size - 1; with 4 players the list
        // grows to 5 and index 4 is announced.
        notifyItemInserted(players.size() - 1);
    }

    public void updatePlayer(Player player) {
        for (Player playerToUpdate : players) {
            // Every entry with a matching id takes the new icon path and name while its other
            // fields stay; if nothing matches, the list is unchanged but still fully refreshed.
            if (playerToUpdate.getId() == player.getId()) {
                playerToUpdate.setIconPath(player.getIconPath());
                playerToUpdate.setName(player.getName());
            }
        }
        notifyDataSetChanged();
    }

    public void removePlayer(Player player) {
        // List.remove(Object) drops only the first element equal to player by equals; with no
        // match nothing is removed.
        players.remove(player);
        notifyDataSetChanged();
    }

    public static class PlayersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvPlayer)
        TextView tvPlayer;
        @BindView(R.id.ivPlayer)
        ImageView ivPlayer;

        private Context context;
        private Player player;

        private RecyclerViewClickListener recyclerViewClickListener;

        public PlayersViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
            itemView.setOnClickListener(this);

            // The font asset is read once per holder, not once per bind.
            Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/Avenir.ttc");
            tvPlayer.setTypeface(typeface);
        }

        public void bind(Player player, RecyclerViewClickListener recyclerViewClickListener) {
            this.recyclerViewClickListener = recyclerViewClickListener;
            this.player = player;

            // Each bind rewrites both image and name, so a reused holder never keeps the previous
            // player's data.
            ivPlayer.setImageDrawable(ImageUtils.getIconImage(context, player.getIconPath()));
            tvPlayer.setText(player.getName());
        }

        @OnClick(R.id.btnEdit)
        void onEditImageClick(View view) {
            // The edit button and a tap anywhere on the cell report the same player and differ
            // only in the view passed; if no listener was ever set, the click is ignored.
            if (recyclerViewClickListener != null) {
                recyclerViewClickListener.onClick(view, player);
            }
        }

        @Override
        public void onClick(View view) {
            if (recyclerViewClickListener != null) {
                recyclerViewClickListener.onClick(view, player);
            }
        }
    }
}

/*
 * Shows a list of LanguageModel rows, each with the language's name and symbol and a radio icon.
 * Rows drawn as selected get a filled radio icon and a highlighted background. onCreateViewHolder
 * inflates language_item1 and checks that its three child views exist. onBindViewHolder fills them
 * from the list entry at the same position and gives each row a PopupMenuClickListener built with
 * mode 1. The list is held by reference, so changes made by the caller appear only after the
 * adapter is notified.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.dg1;

import kotlin.jvm.functions.Function2;
import app.holders.DialogInputHolder;
import app.recycler.ListAdapter;
import app.recycler.BaseViewHolder;
import app.views.ViewFinder;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.LanguageModel;

public final class LanguageAdapter extends ListAdapter {

    public final ArrayList<LanguageModel> languages;
    public final Function2 listener;

    public LanguageAdapter(ArrayList<LanguageModel> languages, Function2 listener) {
        this.languages = languages;
        this.listener = listener;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType)
    {
        dg1.q(parent, "parent");

        Context context = parent.getContext();
        dg1.q(context, "<set-?>");

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.language_item1, parent, false);

        // id always holds the view being looked up, so the exception below names the first one
        // missing. For example, if langSymbolTv is absent, id is R.id.langSymbolTv when the throw
        // is reached.
        int id = R.id.langNameTv;
        TextView langNameTv = (TextView) ViewFinder.findChildViewById(itemView, R.id.langNameTv);
        if (langNameTv != null) {
            id = R.id.langSymbolTv;
            TextView langSymbolTv = (TextView) ViewFinder.findChildViewById(itemView, R.id.langSymbolTv);
            if (langSymbolTv != null) {
                id = R.id.radioBtn;
                ImageView radioBtn = (ImageView) ViewFinder.findChildViewById(itemView, R.id.radioBtn);
                if (radioBtn != null) {

                    // The cast depends on language_item1 having a ConstraintLayout root. The root
                    // is passed twice, as the binding's root and as its itemLayout, the view whose
                    // background marks selection.
                    ConstraintLayout rootView = (ConstraintLayout) itemView;

                    DialogInputHolder binding =
                            new DialogInputHolder(rootView, rootView, langNameTv, langSymbolTv, radioBtn);

                    return new LanguageViewHolder(this, binding);
                }
            }
        }

        // This line is reached only when one of the three lookups returned null. getResourceName
        // turns the recorded id into its "package:id/name" form for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + itemView.getResources().getResourceName(id)
        );
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // position must be below languages.size(), or ArrayList.get throws
        // IndexOutOfBoundsException.
        Object langModel = this.languages.get(position);
        dg1.p(langModel, "get(...)");
        LanguageModel languageModel = (LanguageModel) langModel;
        // A holder of any other type is left as it is, with nothing bound.
        if (holder instanceof LanguageViewHolder) {
            LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
            DialogInputHolder languageVHolder = languageViewHolder.binding;
            ((TextView) languageVHolder.langName).setText(languageModel.getLangName());
            ((TextView) languageVHolder.langSymbol).setText(languageModel.getLangSymbol());
            // The listener takes the holder's adapter rather than this, plus the model it should
            // act on, and is replaced on every bind.
            PopupMenuClickListener clickListener =
                    new PopupMenuClickListener(languageViewHolder.adapter, languageModel, languageViewHolder, 1);

            languageViewHolder.itemView.setOnClickListener(clickListener);
            // Both branches set the icon and the background. A recycled row must not keep the
            // selected look of the language it showed before.
            if (languageModel.isSelected()) {
                ((ImageView) languageVHolder.radioButton).setImageResource(R.drawable.language_selected_radio_btn);
                ((ConstraintLayout) languageVHolder.itemLayout).setBackgroundResource(R.drawable.language_item_selected_background);
            } else {
                ((ConstraintLayout) languageVHolder.itemLayout).setBackgroundResource(0);
                ((ImageView) languageVHolder.radioButton).setImageResource(R.drawable.language_unselected_radio_btn);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // The count comes straight from the shared list, so it changes as soon as the caller
        // changes that list.
        return this.languages.size();
    }
}

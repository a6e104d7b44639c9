package app.holders;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a language row (language_item1), looked up by LanguageAdapter. The root fills both
 * rootView and itemLayout, whose background marks the selected language.
 */
public final class DialogInputHolder {
    public final ConstraintLayout rootView;
    public final ConstraintLayout itemLayout;
    public final TextView langName;
    public final TextView langSymbol;
    public final ImageView radioButton;

    public DialogInputHolder(ConstraintLayout rootView, ConstraintLayout itemLayout, TextView langName, TextView langSymbol, ImageView radioButton) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.langName = langName;
        this.langSymbol = langSymbol;
        this.radioButton = radioButton;
    }
}

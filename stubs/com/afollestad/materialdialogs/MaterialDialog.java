/*
 * show() returns a MaterialDialog that is not itself a Dialog and has no methods, unlike the
 * library's MaterialDialog, which extends Android's Dialog.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.Collection;

/**
 * Stand-in for material-dialogs' MaterialDialog: a single-choice list on android.app.AlertDialog
 * whose positive button hands the chosen item to the callback.
 */
public class MaterialDialog {
    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text);
    }

    public static class Builder {
        private final AlertDialog.Builder builder;
        private CharSequence[] items;
        private int selected;
        private ListCallbackSingleChoice callback;
        private CharSequence positiveText;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder title(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder items(Collection<? extends CharSequence> items) {
            this.items = items.toArray(new CharSequence[0]);
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, ListCallbackSingleChoice callback) {
            this.selected = selectedIndex;
            this.callback = callback;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        /** Builds and shows the dialog. */
        public MaterialDialog show() {
            builder.setSingleChoiceItems(items, selected, (d, which) -> selected = which);
            AlertDialog alert = builder.create();
            MaterialDialog dialog = new MaterialDialog();
            alert.setButton(AlertDialog.BUTTON_POSITIVE, positiveText, (d, which) -> {
                if (selected >= 0) {
                    callback.onSelection(dialog, alert.getListView(), selected, items[selected]);
                }
            });
            alert.show();
            return dialog;
        }
    }
}

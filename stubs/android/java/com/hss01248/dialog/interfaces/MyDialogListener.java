// Stand-in for hss01248 DialogUtil's MyDialogListener (com.github.hss01248:DialogUtil): button callbacks of the StyledDialog dialogs.
package com.hss01248.dialog.interfaces;

public abstract class MyDialogListener {
    public abstract void onFirst();

    public abstract void onSecond();

    /** Input dialogs: called with the entered texts just before {@link #onFirst()}. */
    public void onGetInput(CharSequence input1, CharSequence input2) {
    }

    /** The dialog was cancelled (back key or outside touch). */
    public void onCancle() {
    }
}

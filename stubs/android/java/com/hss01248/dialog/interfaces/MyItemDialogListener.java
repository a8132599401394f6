// Stand-in for hss01248 DialogUtil's MyItemDialogListener (com.github.hss01248:DialogUtil): item choice callback.
package com.hss01248.dialog.interfaces;

public abstract class MyItemDialogListener {
    public abstract void onItemClick(CharSequence text, int position);
}

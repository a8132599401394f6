/*
 * Fragment base with toasts and one reusable blocking progress dialog, which it dismisses and
 * drops when the view is destroyed.
 */
package com.wb.baselib.base.fragment;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

public class BaseFragment extends Fragment implements View.OnClickListener {
    private ProgressDialog loadDialog;

    @Override
    public void onClick(View v) {
    }

    public void showShortToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    public void showLoadDiaLog(String msg) {
        // Built once and made non-cancelable, so only hidLoadDiaLog closes it; later calls just
        // swap the message.
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(getActivity());
            loadDialog.setCancelable(false);
        }
        loadDialog.setMessage(msg);
        loadDialog.show();
    }

    public void hidLoadDiaLog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hidLoadDiaLog();
        // Dropped so the next view builds a fresh dialog on its current activity.
        loadDialog = null;
        super.onDestroyView();
    }
}

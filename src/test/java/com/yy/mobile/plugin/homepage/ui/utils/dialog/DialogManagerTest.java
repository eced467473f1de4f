/*
 * Shows each dialog model through a DialogManager built on a freshly launched MainActivity, then
 * checks the resulting platform Dialog, read straight from the manager's mDialog field. The text
 * and click helpers look views up in whichever dialog is current. The shared OK/cancel listener
 * appends to mCalls, so each test can check the order of its callbacks. Other cases cover a themed
 * wrapper context, a finishing activity, and a custom dialog that builds through its own hooks and
 * hides the keyboard on dismiss.
 */
package com.yy.mobile.plugin.homepage.ui.utils.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.yy.mobile.baseapi.R;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.impl.DialogController;
import com.yy.mobile.ui.app.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    private ActivityController<MainActivity> mController;
    private DialogManager mManager;
    private final List<String> mCalls = new ArrayList<>();

    private final OkCancelDialogListener mOkCancel = new OkCancelDialogListener() {
        @Override
        public void onOk() {
            mCalls.add("ok");
        }

        @Override
        public void onCancel() {
            mCalls.add("cancel");
        }
    };

    @Before
    public void setUp() {
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mManager = new DialogManager(mController.get());
    }

    private String text(int id) {
        return ((TextView) mManager.mDialog.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        mManager.mDialog.findViewById(id).performClick();
    }

    @Test
    public void okCancelDialogShowsItsTextsAndCallsItsListener() {
        // The OK colour is opaque red and appears on the OK button's text; clicking cancel
        // dismisses the dialog and calls onCancel.
        mManager.showDialog(new OkCancelDialog("删除?", "好", 0xFFFF0000, "不", 0, true, false, mOkCancel));
        assertTrue(mManager.mDialog.isShowing());
        assertEquals("删除?", text(R.id.message));
        assertEquals("好", text(R.id.btn_ok));
        assertEquals(0xFFFF0000, ((TextView) mManager.mDialog.findViewById(R.id.btn_ok)).getCurrentTextColor());
        click(R.id.btn_cancel);
        assertFalse(mManager.mDialog.isShowing());

        // Builder is an inner class, so it needs an OkCancelDialog instance; the dialog it builds
        // takes the builder's message and label, not that instance's.
        OkCancelDialog built = new OkCancelDialog("x", false, null).new Builder()
                .message("built").okLabel("Go").listener(mOkCancel).build();
        mManager.showDialog(built);
        assertEquals("built", text(R.id.message));
        assertEquals("Go", text(R.id.btn_ok));
        click(R.id.btn_ok);
        assertFalse(mManager.mDialog.isShowing());
        assertEquals("[cancel, ok]", mCalls.toString());
    }

    @Test
    public void titleAndOkDialogs() {
        // The titled variant puts its title in the message view and its body in message_content.
        mManager.showDialog(new OkCancelTitleDialog("标题", "内容", "确定", 0, "取消", 0, true, mOkCancel));
        assertEquals("标题", text(R.id.message));
        assertEquals("内容", text(R.id.message_content));
        click(R.id.btn_ok);

        mManager.showDialog(new OkDialog("只有确定", () -> mCalls.add("okOnly")));
        assertEquals("只有确定", text(R.id.message));
        click(R.id.btn_ok);

        mManager.showDialog(new OkTitleDialog("T", "M", "知道了", 0, false, true, true, () -> mCalls.add("okTitle")));
        assertEquals("M", text(R.id.message_content));
        assertEquals("知道了", text(R.id.btn_ok));
        click(R.id.btn_ok);
        assertFalse(mManager.mDialog.isShowing());
        // Each OK click adds one entry, in the order the dialogs were shown.
        assertEquals("[ok, okOnly, okTitle]", mCalls.toString());
    }

    @Test
    public void progressDialogShowsPercentAndASecondDialogReplacesTheFirst() {
        // Both colours are checked below: the first becomes the window background, the second the
        // background of the content root's first child.
        ProgressDialog progress = new ProgressDialog("下载中", true, false, 0xFF000000, 0xFF336699, null, null);
        mManager.showDialog(progress);
        Dialog first = mManager.mDialog;
        assertEquals("下载中", text(R.id.tv_tip));
        assertEquals(0xFF000000, ((ColorDrawable) first.getWindow().getDecorView().getBackground()).getColor());
        View body = ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(0xFF336699, ((ColorDrawable) body.getBackground()).getColor());
        progress.setText("已下载 ");
        // Before a max is set, the new text and progress leave the tip as it was. With a max of
        // 200, progress 37 gives 37 * 100 / 200 = 18.5, shown rounded down as 18% after the new
        // text.
        progress.setProgress(10);
        assertEquals("下载中", text(R.id.tv_tip));
        progress.setMax(200);
        progress.setProgress(37);
        assertEquals("已下载 18%", text(R.id.tv_tip));

        // Showing another dialog dismisses the current one and puts a new Dialog in mDialog.
        mManager.showDialog(new OkDialog("next", null));
        assertFalse(first.isShowing());
        assertNotSame(first, mManager.mDialog);
        mManager.dismissDialog();
        assertFalse(mManager.mDialog.isShowing());
    }

    @Test
    public void aDialogOnAThemedWrapperCanBeClosed() {
        // The manager gets a theme wrapper around the activity rather than the activity itself,
        // and OK must still close the dialog.
        mManager = new DialogManager(new ContextThemeWrapper(mController.get(), android.R.style.Theme_Material));
        mManager.showDialog(new OkDialog("wrapped", null));
        click(R.id.btn_ok);
        assertFalse(mManager.mDialog.isShowing());
    }

    @Test
    public void aFinishingActivityShowsNothing() {
        // Whatever mDialog held before, possibly null, stays in place when the activity is
        // finishing.
        Dialog placeholder = mManager.mDialog;
        mController.get().finish();
        mManager.showDialog(new OkDialog("never", null));
        assertSame(placeholder, mManager.mDialog);
    }

    /**
     * Uses the titled-OK layout and records what its hooks receive: whether the dialog passed to
     * onPreCreateView is already the one getDialog returns, and the message_content view found in
     * the decor view. It also asks for the soft keyboard to be hidden on dismiss.
     */
    static class EditDialog extends CustomDialog implements IEditableDialog {
        View created;
        boolean preCreated;

        @Override
        public int getLayoutResId() {
            return DialogController.INSTANCE.getOkTitleDialogLayoutId();
        }

        @Override
        protected void onPreCreateView(Dialog dialog) {
            preCreated = getDialog() == dialog;
        }

        @Override
        protected void onCreateView(View decorView) {
            created = decorView.findViewById(R.id.message_content);
        }

        @Override
        public boolean needDismissHideSoftInput() {
            return true;
        }
    }

    @Test
    public void customEditableDialogBuildsThroughItsHooksAndKeepsTheKeyboard() {
        EditDialog dialog = new EditDialog();
        mManager.showDialog(dialog);
        assertTrue(dialog.preCreated);
        assertTrue(dialog.created instanceof TextView);
        int flags = mManager.mDialog.getWindow().getAttributes().flags;
        // The window must not carry FLAG_ALT_FOCUSABLE_IM, which would keep a focusable window
        // from interacting with the input method.
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        EditText input = new EditText(mController.get());
        ((android.view.ViewGroup) mManager.mDialog.getWindow().getDecorView()).addView(input);
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) mController.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is raised for a field added to the dialog, so the dismiss below can be seen
        // to hide it.
        imm.showSoftInput(input, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        mManager.dismissDialog();
        assertFalse(mManager.mDialog.isShowing());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}

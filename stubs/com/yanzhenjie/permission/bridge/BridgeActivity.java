// Stand-in for the AndPermission SDK (com.yanzhenjie.permission): the transparent activity that
// asks the platform for permissions and reports back when it answers.
package com.yanzhenjie.permission.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;

public final class BridgeActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    private static final String KEY_PERMISSIONS = "permissions";
    private static final String KEY_ID = "id";
    private static final SparseArray<Runnable> sCallbacks = new SparseArray<>();
    private static int sNextId;

    public static void request(Context context, String[] permissions, Runnable onAnswer) {
        int id;
        synchronized (sCallbacks) {
            id = ++sNextId;
            sCallbacks.put(id, onAnswer);
        }
        Intent intent = new Intent(context, BridgeActivity.class)
                .putExtra(KEY_PERMISSIONS, permissions)
                .putExtra(KEY_ID, id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(KEY_PERMISSIONS), getIntent().getIntExtra(KEY_ID, 0));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Runnable callback;
        synchronized (sCallbacks) {
            callback = sCallbacks.get(requestCode);
            sCallbacks.remove(requestCode);
        }
        finish();
        if (callback != null) {
            callback.run();
        }
    }
}

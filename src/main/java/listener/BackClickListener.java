package listener;

import android.app.Activity;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    // 3 (score screen) and 4 (settings screen) both go back
    public BackClickListener(Activity activity, int i) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}

package fly.game.aviator.app;

import android.os.Bundle;
import android.widget.TextView;

import app.core.BaseActivity;

import listener.BackClickListener;

import stats.refguide.llcaap.R;

/**
 * Activity for displaying game score.
 */
public final class GameScoreActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_score);
        TextView backMenuTextView = findViewById(R.id.back_menu);

        backMenuTextView.setOnClickListener(new BackClickListener(this));
    }
}

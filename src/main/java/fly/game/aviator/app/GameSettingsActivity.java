package fly.game.aviator.app;

import android.os.Bundle;
import android.widget.Button;

import app.core.BaseActivity;

import listener.BackClickListener;

import stats.refguide.llcaap.R;

/**
 * Activity for displaying game settings.
 */
public final class GameSettingsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_settings);
        Button backMenuButton = findViewById(R.id.back_menu);

        backMenuButton.setOnClickListener(new BackClickListener(this));
    }
}

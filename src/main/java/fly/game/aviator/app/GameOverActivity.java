package fly.game.aviator.app;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.core.BaseActivity;

import stats.refguide.llcaap.R;

import app.aviator.ui.GameOverButtonListener;

/**
 * Activity displayed when the game is over, showing the player's score and options to play again or go to the menu.
 */
public final class GameOverActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_page);
        Button gameOverButton = findViewById(R.id.game_over_button);
        TextView scoreTextView = findViewById(R.id.play_score);
        TextView goToMenuTextView = findViewById(R.id.go_to_menu);

        Bundle extras = getIntent().getExtras();
        assert extras != null;

        Object score = extras.get("score");
        scoreTextView.setText("Your Score: " + score);

        gameOverButton.setOnClickListener(new GameOverButtonListener(this,DEFAULT_INDEX));
        goToMenuTextView.setOnClickListener(new GameOverButtonListener(this, 1));

    }
}

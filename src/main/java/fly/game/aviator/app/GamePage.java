package fly.game.aviator.app;

import android.os.Bundle;
import android.os.Handler;

import app.core.BaseActivity;

import java.util.Timer;

import stats.refguide.llcaap.R;

import app.aviator.ui.FrameTickTask;
import app.aviator.ui.GameView;

public class GamePage extends BaseActivity {

    public GameView gameView;
    public Handler handler = new Handler();
    public Timer timer;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_page);

        gameView = new GameView(this);
        setContentView(gameView);
        gameView.setBackground(getResources().getDrawable(R.drawable.back));
        // Tick the game every 10 ms
        timer = new Timer();
        timer.schedule(new FrameTickTask(this),0, 10);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

}

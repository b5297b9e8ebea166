package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MenuInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.aviator.ui.ConnectionType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import measuring.Measure;
import menu.MenuCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowNetworkInfo;
import widgets.Widget;
import widgets.WidgetContainer;

@RunWith(RobolectricTestRunner.class)
public class TwilightManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    public static class Model extends ViewModel {
        public boolean cleared;

        @Override
        protected void onCleared() {
            cleared = true;
        }
    }

    public static class OtherModel extends ViewModel {}

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void viewModelIsKeptByClassKeyAndReplacedOneCleared() {
        ViewModelStore store = new ViewModelStore();
        TwilightManager manager = new TwilightManager(store, new ViewModelProvider.NewInstanceFactory(), CreationExtras.Empty.INSTANCE);
        Model model = (Model) manager.getViewModel((Class) Model.class);
        assertSame(model, manager.getViewModel((Class) Model.class));
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + Model.class.getCanonicalName();
        assertSame(model, store.get(key));

        ViewModel other = manager.getOrCreateViewModel(key, (Class) OtherModel.class);
        assertTrue(other instanceof OtherModel);
        assertSame(other, store.get(key));
        assertTrue(model.cleared);
    }

    private MenuCallback menuCallback(String name, boolean handles) {
        return new MenuCallback() {
            public void onCreate() { calls.add(name + " create"); }
            public void onPrepare() { calls.add(name + " prepare"); }
            public boolean onItemSelected() { calls.add(name + " selected"); return handles; }
        };
    }

    @Test
    @SuppressWarnings("unchecked")
    public void menuCallbacksAllBuildAndFirstHandlerOfItemWins() {
        TwilightManager manager = new TwilightManager((Runnable) null);
        RoboMenu menu = new RoboMenu(context);
        assertFalse(manager.onMenuItemSelected(new RoboMenuItem()));
        ((List<MenuCallback>) manager.getState()).add(menuCallback("a", false));
        ((List<MenuCallback>) manager.getState()).add(menuCallback("b", true));
        ((List<MenuCallback>) manager.getState()).add(menuCallback("c", true));
        manager.onCreateMenu(menu, new MenuInflater(context));
        manager.onPrepareMenu(menu);
        assertTrue(manager.onMenuItemSelected(new RoboMenuItem()));
        assertEquals("[a create, b create, c create, a prepare, b prepare, c prepare, a selected, b selected]", calls.toString());
    }

    @Test
    public void measurePassAsksMeasurerAndTakesItsAnswer() {
        TwilightManager manager = new TwilightManager((WidgetContainer) null);
        Widget widget = new Widget();
        widget.dimensionBehaviors = new int[]{3, 3};
        widget.matchConstraintDefaults = new int[]{4, 0};
        widget.dimensionRatio = 2f;
        widget.setWidth(10);
        List<Measure> asked = new ArrayList<>();
        assertTrue(manager.measureWidget((w, m) -> {
            calls.add(m.horizontalBehavior + " " + m.verticalBehavior + " " + m.horizontalDimension + " " + m.lastMeasure);
            m.measuredWidth = 80;
            m.measuredHeight = 40;
            m.measuredHasBaseline = true;
            m.measuredBaseline = 30;
            m.needsRemeasure = true;
            asked.add(m);
        }, widget, true));
        assertEquals("[1 3 10 true]", calls.toString());
        assertEquals(80, widget.getWidth());
        assertEquals(40, widget.getHeight());
        assertTrue(widget.hasBaseline);
        assertEquals(30, widget.baselineDistance);
        assertFalse(asked.get(0).lastMeasure);
    }

    @Test
    public void boundsResetIgnoresAndKeepsMinimumsThenLaysOut() {
        WidgetContainer container = new WidgetContainer() {
            public void layout() { calls.add("layout"); }
        };
        container.setMinWidth(50);
        container.setMinHeight(60);
        new TwilightManager(container).resetWidgetBounds(container, 20, 30);
        assertEquals(20, container.getWidth());
        assertEquals(30, container.getHeight());
        assertEquals(50, container.getMinWidth());
        assertEquals(60, container.getMinHeight());
        assertEquals("[layout]", calls.toString());
    }

    @Test
    public void lastKnownLocationOnlyFromEnabledProvider() {
        LocationManager locations = context.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        TwilightManager manager = new TwilightManager(context, locations);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertEquals(fix.getTime(), manager.getLastKnownLocation(LocationManager.GPS_PROVIDER).getTime());
        assertNull(manager.getLastKnownLocation(null));
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertNull(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    @Test
    public void connectivityReceiverReportsNetworkOrCallsCallback() {
        new ConnectivityReceiver((ConnectivityCallback) () -> calls.add("changed"), 0).onReceive(context, new Intent());
        TwilightManager manager = new TwilightManager(context);
        manager.setState((Function2<Boolean, ConnectionType, Unit>) (up, type) -> {
            calls.add(up + " " + type);
            return Unit.INSTANCE;
        });
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, -1}) {
            shadowOf(connectivity).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
            new ConnectivityReceiver(manager, 1).onReceive(context, new Intent());
        }
        assertEquals("[changed, true Wifi, true Cellular, false null]", calls.toString());
    }
}

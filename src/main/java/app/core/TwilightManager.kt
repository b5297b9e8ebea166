/*
 * Packs several unrelated helpers into one class. Each constructor gives the three untyped fields
 * state, receiver and context a different role, and each method casts them to the types of one
 * role only, so a method called on an object built for another role throws ClassCastException. The
 * roles are clip data, menu callbacks, widget measuring, ViewModel lookup, last known location and
 * network status. In the network role, the ConnectivityReceiver made here reports back through
 * getResult.
 */
package app.core

import android.content.ClipDescription
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import input.OnPrimaryClipChangedListener
import measurers.Measurer
import measuring.Measure
import menu.MenuCallback
import session.LoginManager
import app.aviator.ui.ConnectionType
import widgets.Widget
import widgets.WidgetContainer
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

@Suppress("DEPRECATION")
class TwilightManager : OnPrimaryClipChangedListener, LoginManager {
    var state: Any? = null
    var receiver: Any? = null
    var context: Any? = null

    /**
     * Network role: a null context throws NullPointerException at the assertion. State stays null,
     * so the result function must be put into state before a broadcast arrives, or getResult
     * throws.
     */
    constructor(context: Context?) {
        this.context = context!!
        receiver = ConnectivityReceiver(this, 1)
    }

    /**
     * ViewModel role: the store goes in context, the factory in state and the default extras in
     * receiver, the layout getOrCreateViewModel casts to.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
        context = store
        state = factory
        receiver = defaultCreationExtras
    }

    /**
     * Clip role: the getters read back receiver, context and state; only getUri tolerates null,
     * and the other two casts throw on it.
     */
    constructor(originalUri: Uri?, description: ClipDescription?, uri: Uri?) {
        context = originalUri
        state = description
        receiver = uri
    }

    /**
     * Menu role: the CopyOnWriteArrayList makes the menu loops walk a snapshot, so callbacks added
     * or removed meanwhile cause no ConcurrentModificationException.
     */
    constructor(runnable: Runnable?) {
        state = CopyOnWriteArrayList<MenuCallback>()
        receiver = HashMap<Any, Any>()
        context = runnable
    }

    constructor(context: Context?, locationManager: LocationManager?) {
        receiver = StateHolder()
        this.context = context
        state = locationManager
    }

    /**
     * Widget role: one Measure in state is reused by every measureWidget call, and
     * resetWidgetBounds lays out the container kept in receiver.
     */
    constructor(container: WidgetContainer?) {
        context = ArrayList<Any>()
        state = Measure()
        receiver = container
    }

    override fun getUri(): Uri? {
        return receiver as Uri?
    }

    override fun getExtra(): Any? {
        return null
    }

    override fun getOriginalUri(): Uri {
        return context as Uri
    }

    override fun getClipDescription(): ClipDescription {
        return state as ClipDescription
    }

    override fun onDismiss() {

    }

    fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        for (provider in state as CopyOnWriteArrayList<*>) {
            (provider as MenuCallback).onCreate()
        }
    }

    fun onPrepareMenu(menu: Menu) {
        for (provider in state as CopyOnWriteArrayList<*>) {
            (provider as MenuCallback).onPrepare()
        }
    }

    /**
     * Asks callbacks in list order and stops at the first one that returns true, so later ones are
     * not asked; an empty list gives false.
     */
    fun onMenuItemSelected(item: MenuItem): Boolean {
        for (provider in state as CopyOnWriteArrayList<*>) {
            if ((provider as MenuCallback).onItemSelected()) {
                return true
            }
        }
        return false
    }

    /**
     * Copies the widget's behaviours and current size into the shared Measure, lets the parent
     * measure it, then writes the measured size and baseline back. The result is needsRemeasure,
     * which is reset to false first and is true only if the parent sets it. lastMeasure is true
     * only during the parent call.
     */
    fun measureWidget(
        parent: Measurer,
        widget: Widget,
        isLast: Boolean
    ): Boolean {
        (state as Measure).horizontalBehavior = widget.dimensionBehaviors[0]
        (state as Measure).verticalBehavior = widget.dimensionBehaviors[1]
        (state as Measure).horizontalDimension = widget.getWidth()
        (state as Measure).verticalDimension = widget.getHeight()
        (state as Measure).needsRemeasure = false
        (state as Measure).lastMeasure = isLast
        val horizontalMatchConstraint = (state as Measure).horizontalBehavior == 3
        val verticalMatchConstraint = (state as Measure).verticalBehavior == 3
        val horizontalUsesRatio = horizontalMatchConstraint && widget.dimensionRatio > 0.0f
        val verticalUsesRatio = verticalMatchConstraint && widget.dimensionRatio > 0.0f
        // An axis with behaviour 3, a positive ratio and matchConstraintDefaults 4 is measured
        // with behaviour 1. For example, behaviours 3 and 3 with ratio 1.5 and defaults 4 and 0
        // give horizontal 1 and leave vertical at 3.
        if (horizontalUsesRatio && widget.matchConstraintDefaults[0] == 4) {
            (state as Measure).horizontalBehavior = 1
        }
        if (verticalUsesRatio && widget.matchConstraintDefaults[1] == 4) {
            (state as Measure).verticalBehavior = 1
        }
        parent.measure(widget, state as Measure)
        widget.setWidth((state as Measure).measuredWidth)
        widget.setHeight((state as Measure).measuredHeight)
        widget.hasBaseline = (state as Measure).measuredHasBaseline
        widget.setBaselineDistance((state as Measure).measuredBaseline)
        (state as Measure).lastMeasure = false
        return (state as Measure).needsRemeasure
    }

    /**
     * The minimums are zeroed while the new size is set and then restored, so the size setters see
     * no minimum but the widget keeps its own. Afterwards the container in receiver is laid out,
     * and it need not be the widget passed in.
     */
    fun resetWidgetBounds(widget: WidgetContainer, width: Int, height: Int) {
        val minWidth = widget.minWidth
        val minHeight = widget.minHeight
        widget.setMinWidth(0)
        widget.setMinHeight(0)
        widget.setWidth(width)
        widget.setHeight(height)
        widget.setMinWidth(minWidth)
        widget.setMinHeight(minHeight)
        (receiver as WidgetContainer).layout()
    }

    /**
     * The key is the default prefix, a colon and the canonical name; for example, a.b.Model gives
     * androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Model. Local and anonymous classes have
     * no canonical name and are rejected.
     */
    fun getViewModel(modelClass: Class<ViewModel>): ViewModel? {
        var canonicalName: String = modelClass.canonicalName
            ?: throw java.lang.IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val DEFAULT_KEY = "androidx.lifecycle.ViewModelProvider.DefaultKey"
        canonicalName = "$DEFAULT_KEY:$canonicalName"
        return getOrCreateViewModel(canonicalName, modelClass)
    }

    fun getOrCreateViewModel(key: String, modelClass: Class<ViewModel>): ViewModel? {
        var viewModel: ViewModel? = (context as ViewModelStore)[key]
        // A stored model of another class does not count, so a new one is made and replaces it.
        if (modelClass.isInstance(viewModel)) {
            return viewModel
        }

        viewModel = receiver.let { extras1 ->
            val extras = MutableCreationExtras(extras1 as CreationExtras)
            extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
            // The copied extras carry the key under VIEW_MODEL_KEY. A factory lacking the
            // two-argument create raises AbstractMethodError and is asked through the one-argument
            // create instead.
            try {
                (state as ViewModelProvider.Factory).create(modelClass, extras)
            } catch (e: AbstractMethodError) {
                (state as ViewModelProvider.Factory).create(modelClass)
            }
        }

        // A model already stored under this key, including one of another class, is cleared by the
        // store once it is replaced.
        (context as ViewModelStore).put(key, viewModel)

        return viewModel
    }

    fun getLastKnownLocation(provider: String?): Location? {
        try {
            // A null provider, a disabled provider or any exception, such as missing location
            // permission, gives null; exceptions are only logged.
            if ((state as LocationManager).isProviderEnabled(provider!!)) return (state as LocationManager).getLastKnownLocation(provider)
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun getResult(): (Boolean, ConnectionType?) -> Unit {
        val result = state
        // A null state throws as an unset lateinit would; any other value is cast unchecked.
        if (result == null) {
            throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
        }
        return result as (Boolean, ConnectionType?) -> Unit
    }

    companion object {
        @JvmField
        var instance: TwilightManager? = null
    }
}

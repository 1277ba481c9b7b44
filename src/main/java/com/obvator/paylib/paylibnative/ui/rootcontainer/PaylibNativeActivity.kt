/*
 * Shows the payment sheet for the launch graph held in RootContainerHolder, which has to be filled
 * before this activity starts; without it the activity finishes at once. The activity registers
 * itself as the screen host, sets the graph's fragment factory before super.onCreate, and sets up
 * the sheet from the feature flags. Screens change through showScreen, popScreen and
 * returnToScreen. closeSheet hides the sheet, and the hidden callback then finishes the activity.
 * A finishing activity that still owns the holder's graph clears the holder on destroy and calls
 * onPaylibClosed, which hands the result back.
 */
package com.obvator.paylib.paylibnative.ui.rootcontainer

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.theme.ThemeMode
import com.obvator.paylib.paylibnative.ui.databinding.BottomSheetBinding
import com.obvator.paylib.paylibnative.ui.rootcontainer.bottomsheet.BottomSheetController
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.RootContainerComponent
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.RootContainerHolder
import com.obvator.paylib.paylibnative.ui.screens.loading.LoadingFragment
import com.obvator.paylib.paylibnative.ui.utils.ext.setOnClickAction

/**
 * Shows the payment sheet over whatever activity opened it, and hands the launch its result when
 * it closes.
 */
internal class PaylibNativeActivity : AppCompatActivity(), RootContainerHost {

    private var component: RootContainerComponent? = null

    /**
     * Hiding the sheet runs finish, so closing the sheet also ends the activity.
     */
    private val bottomSheetController = BottomSheetController(onHidden = ::finish)

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = RootContainerHolder.component
        if (component == null) {
            // No launch is under way, as after the process was restarted.
            super.onCreate(null)
            finish()
            return
        }
        this.component = component
        RootContainerHolder.instance = this
        // This must happen before super.onCreate so that fragments restored from saved state are
        // built by the graph's factory.
        supportFragmentManager.fragmentFactory = component.fragmentFactory
        // Applied before super.onCreate, so views inflated afterwards use the light style.
        if (component.config.getThemeConfig() == ThemeMode.LIGHT) {
            theme.applyStyle(R.style.paylib_native_light_theme, true)
        }
        super.onCreate(savedInstanceState)
        val binding = BottomSheetBinding.bind(layoutInflater.inflate(R.layout.paylib_native_fragment_paylib_native, null))
        setContentView(binding.root)
        val withHandle = component.config.getUseSheetHandle()
        binding.bottomSheetDefaultHandle.visibility = if (withHandle) View.VISIBLE else View.GONE
        // When start-expanded is set, the sheet is locked once it is expanded.
        bottomSheetController.setupBottomSheet(
            binding.bottomSheetRoot,
            lockSheetOnExpanded = component.config.getStartExpanded(),
            withHandle = withHandle,
        )
        // A tap beside the sheet goes back as the back button would; the sheet itself keeps its taps.
        binding.bottomSheetRoot.isClickable = true
        binding.rootLayout.setOnClickAction(onBackPressedDispatcher::onBackPressed)
        // Only on first creation; on re-creation the fragment manager restores the screens that
        // were already shown.
        if (savedInstanceState == null) {
            showScreen(LoadingFragment::class.java, null, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check means an activity whose graph was replaced by a newer launch clears
        // nothing and reports nothing. A configuration change does not finish the activity, so
        // nothing is cleared then either.
        if (isFinishing && RootContainerHolder.component === component) {
            RootContainerHolder.instance = null
            RootContainerHolder.component = null
            component?.launcherInteractor?.onPaylibClosed()
        }
    }

    /**
     * Building through the graph's factory means registered screens come from their providers.
     */
    override fun showScreen(screen: Class<out Fragment>, arguments: Bundle?, addToBackStack: Boolean) = showScreen(
        supportFragmentManager.fragmentFactory.instantiate(classLoader, screen.name).also { it.arguments = arguments },
        addToBackStack,
    )

    override fun showScreen(screen: Fragment, addToBackStack: Boolean) {
        val fragments = supportFragmentManager
        if (!addToBackStack) {
            // Pops every entry, so the new screen becomes the root and back has nothing left to
            // pop.
            fragments.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // The commit is allowed even after state is saved, and it may be lost if the activity is
        // later restored.
        fragments.beginTransaction()
            .setCustomAnimations(R.anim.paylib_native_fade_in_move_left, R.anim.paylib_native_fade_out_move_right)
            .replace(R.id.fragment_container, screen)
            // A pushed screen's entry is named after the screen it covers, which returnToScreen finds.
            .apply { if (addToBackStack) addToBackStack(fragments.findFragmentById(R.id.fragment_container)?.javaClass?.name) }
            .commitAllowingStateLoss()
    }

    /**
     * Returns false when the back stack is empty.
     */
    override fun popScreen(): Boolean = supportFragmentManager.popBackStackImmediate()

    /**
     * Example: A is shown, B is pushed (its entry named A), then C is pushed (entry named B).
     * returnToScreen(A) pops inclusively down to entry A and shows A again. If A is already shown,
     * it returns true without popping.
     */
    override fun returnToScreen(screen: Class<out Fragment>): Boolean =
        screen.isInstance(supportFragmentManager.findFragmentById(R.id.fragment_container)) ||
            supportFragmentManager.popBackStackImmediate(screen.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)

    override fun closeSheet() = bottomSheetController.hide()
}

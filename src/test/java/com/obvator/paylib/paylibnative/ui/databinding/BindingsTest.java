/*
 * Inflates every view binding of the native UI module under the default and light themes with
 * Robolectric. Each list entry takes a themed LayoutInflater and returns a binding. It does this
 * either by inflating a layout and passing the root to the generated bind, which throws when a
 * view it binds by id is missing, or by calling the generated inflate directly. The same list runs
 * once per theme, so a layout that inflates under one theme but not the other fails the test.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvator.paylib.paylibnative.ui.R;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each binding's layout inflates under both themes and holds every view, of the class, the binding binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
  /**
   * With a null root, inflate returns the layout's own root view without attaching it anywhere,
   * and that root is what bind takes.
   */
  private static View inflate(LayoutInflater inflater, int layout) {
    return inflater.inflate(layout, null);
  }

  @Test
  public void everyLayoutBindsUnderBothThemes() {
    // The entries are functions rather than bindings, so each theme pass builds fresh views from
    // its own inflater. The entries that call the two-argument inflate with a new ConstraintLayout
    // or FrameLayout use the form ViewBinding generates for merge-rooted layouts, which need a
    // parent to inflate into.
    List<Function<LayoutInflater, ViewBinding>> bindings = Arrays.asList(
        i -> AppBarBackBinding.bind(inflate(i, R.layout.paylib_native_view_back_button)),
        i -> CloseIconBinding.bind(inflate(i, R.layout.paylib_native_view_close_button)),
        i -> ProgressBarBinding.bind(inflate(i, R.layout.paylib_native_view_progress_bar)),
        i -> LoadingMessageBinding.bind(inflate(i, R.layout.paylib_native_view_loading_with_user_message)),
        i -> RootFrameBinding.bind(inflate(i, R.layout.paylib_native_view_loading)),
        i -> PaymentSourceBinding.bind(inflate(i, R.layout.paylib_native_view_invoice_details)),
        i -> PaylibCardBinding.bind(inflate(i, R.layout.paylib_native_card_item_view)),
        i -> BottomSheetBinding.bind(inflate(i, R.layout.paylib_native_fragment_paylib_native)),
        i -> InvoiceHeaderBinding.bind(inflate(i, R.layout.paylib_native_fragment_loading)),
        i -> PaymentWaysSheetBinding.bind(inflate(i, R.layout.paylib_native_fragment_invoice_details)),
        i -> CardSelectionSheetBinding.bind(inflate(i, R.layout.paylib_native_fragment_cards)),
        i -> PaylibBankSheetBinding.bind(inflate(i, R.layout.paylib_native_fragment_banks)),
        i -> PaylibBankItemBinding.inflate(i, null, false),
        i -> InvoiceCancelBinding.bind(inflate(i, R.layout.paylib_native_fragment_deeplink_result)),
        i -> UpdateButtonsBinding.bind(inflate(i, R.layout.paylib_native_fragment_manual_update)),
        i -> WebPaymentBinding.bind(inflate(i, R.layout.paylib_native_view_web_payment)),
        i -> WebPaymentLoadingBinding.bind(inflate(i, R.layout.paylib_native_fragment_web_payment)),
        i -> ConfirmationBinding.bind(inflate(i, R.layout.paylib_native_fragment_card_saving)),
        i -> PhoneInputBinding.bind(inflate(i, R.layout.paylib_native_fragment_mobileb)),
        i -> SmsCodeBinding.bind(inflate(i, R.layout.paylib_native_fragment_mobile_confirmation)),
        i -> SuccessScreenBinding.bind(inflate(i, R.layout.paylib_native_fragment_payment_success)),
        i -> ErrorScreenBinding.bind(inflate(i, R.layout.paylib_native_fragment_payment_error)),
        i -> BistroWidgetBinding.inflate(i, new ConstraintLayout(i.getContext())),
        i -> CardWidgetBinding.inflate(i, new ConstraintLayout(i.getContext())),
        i -> PaylibWidgetMobileBinding.inflate(i, new ConstraintLayout(i.getContext())),
        i -> PaylibWidgetSbolpayBinding.inflate(i, new ConstraintLayout(i.getContext())),
        i -> PaylibWidgetTinkoffBinding.inflate(i, new ConstraintLayout(i.getContext())),
        i -> WebPaymentWidgetBinding.inflate(i, new ConstraintLayout(i.getContext())),
        i -> LoyaltyViewBinding.inflate(i, new FrameLayout(i.getContext())),
        i -> PaymentButtonBinding.inflate(i, new FrameLayout(i.getContext())));
    // A layout that refers to theme attributes inflates only if the theme in use defines them, so
    // both themes are tried.
    for (int theme : new int[] {R.style.paylib_native_default_theme, R.style.paylib_native_light_theme}) {
      // Wrapping the application context applies the theme to everything this inflater builds.
      LayoutInflater inflater =
          LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme));
      for (Function<LayoutInflater, ViewBinding> binding : bindings) {
        // A missing view or a failed inflation throws inside apply. The non-null root check only
        // confirms that a binding came back.
        assertNotNull(binding.apply(inflater).getRoot());
      }
    }
  }
}

/*
 * Hosts the bank's payment page in a WebView driven by WebPaymentViewModel. The fragment starts
 * the view model on first creation, then loads the link from its state into an empty WebView. A
 * navigation to any scheme other than http or https, or a tap on the exit button, ends the page
 * through onPageEnded. The view model's WebPaymentState switches between the loading overlay and
 * the page.
 */
package com.obvator.paylib.paylibnative.ui.screens.webpayment

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.obvator.paylib.payliblogging.api.logging.PaylibLoggerFactory
import com.obvator.paylib.paylibnative.ui.R
import com.obvator.paylib.paylibnative.ui.common.CommonDependencies
import com.obvator.paylib.paylibnative.ui.databinding.WebPaymentLoadingBinding
import com.obvator.paylib.paylibnative.ui.rootcontainer.internaldi.InternalDiComponent
import com.obvator.paylib.paylibnative.ui.screens.webpayment.viewobjects.WebScreenStartParams
import com.obvator.paylib.paylibnative.ui.utils.ext.addBackPressedCallback
import com.obvator.paylib.paylibnative.ui.utils.ext.setOnClickAction
import com.obvator.paylib.paylibnetwork.api.domain.WebViewCertificateVerifier

internal class WebPaymentFragment(
    private val viewModelFactory: InternalDiComponent,
    private val common: CommonDependencies,
    private val certificateVerifier: WebViewCertificateVerifier,
    loggerFactory: PaylibLoggerFactory,
) : Fragment(R.layout.paylib_native_fragment_web_payment) {

    private val logger = loggerFactory.get("WebPaymentFragment")

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[WebPaymentViewModel::class.java] }

    /**
     * Null when the arguments lack the params; then the card is not saved and back closes the
     * flow.
     */
    private val startParams by lazy { BundleCompat.getParcelable(requireArguments(), START_PARAMS, WebScreenStartParams::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts only on first creation, so recreation does not request a second link.
        if (savedInstanceState == null) viewModel.start(startParams?.isCardShouldBeSaved == true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = WebPaymentLoadingBinding.bind(view)
        val webView = binding.webPayment.webPaymentWebView
        // JavaScript and DOM storage are switched on for the page.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val scheme = request.url.scheme
                // Returning false lets the WebView load web addresses itself.
                if (scheme == "http" || scheme == "https") return false
                // Any other scheme, including a missing one, is not loaded and ends the page
                // instead; returning true stops the navigation.
                viewModel.onPageEnded(request.url.toString())
                return true
            }

            // A certificate the WebView refuses may still be one the library trusts.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                logger.w { "onReceivedSslError(${error.url})" }
                // Proceeding loads the page despite the error; cancelling stops the load.
                if (certificateVerifier.isTrusted(error)) handler.proceed() else handler.cancel()
            }
        }
        // The current URL may be null if the page has not started.
        binding.webPayment.webPaymentExitButton.setOnClickAction { viewModel.onPageEnded(webView.url) }
        // The back behaviour is fixed once, when the view is created.
        addBackPressedCallback(if (startParams?.isBackEnabled == true) viewModel::onBackClick else viewModel::onCloseClick)
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            val loading = state.webPaymentState
            // The overlay stays during Loading and Closed, which covers the status check after the
            // page ends; with Error, both the overlay and the page are hidden.
            binding.loading.root.visibility = if (loading is WebPaymentState.Loading || loading == WebPaymentState.Closed) View.VISIBLE else View.GONE
            binding.loading.loadingUserMessage.text = (loading as? WebPaymentState.Loading)?.userMessage
            // INVISIBLE rather than GONE keeps the WebView laid out while it is hidden.
            binding.webPayment.root.visibility = if (loading == WebPaymentState.Finished) View.VISIBLE else View.INVISIBLE
            // The link is loaded only into an empty WebView, so later state emissions do not
            // reload the page; a recreated view starts empty and loads it again.
            if (state.actionLink != null && webView.url == null) webView.loadUrl(state.actionLink)
        }
    }

    companion object {
        const val START_PARAMS = "web_screen_start_params"
    }
}

/*
 * Shows one web page inside a fragment; the URL travels in the arguments bundle, so it is still
 * there when the system re-creates the fragment.
 */
package app.core.news.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * The news item's detailed page, shown in ReadMoreActivity's "Web" tab.
 */
public class WebNewsFragment extends Fragment {

    /**
     * Used when the system re-creates the fragment; the saved arguments come back with it, so the
     * URL is still found.
     */
    public WebNewsFragment() {
    }

    public WebNewsFragment(String url) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        WebView webView = new WebView(getContext());
        webView.setWebViewClient(new WebViewClient());
        // requireArguments throws if no arguments were ever set.
        webView.loadUrl(requireArguments().getString("url"));
        return webView;
    }
}

// Stand-in for the one-click login SDK's TokenResultListener: receives the JSON results of the carrier check and of the login page.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}

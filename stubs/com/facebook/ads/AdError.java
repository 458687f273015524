// Stand-in for Facebook Audience Network (an ad service, not rebuilt here): why an ad failed.
package com.facebook.ads;

public class AdError {

    private final String mensaje;

    public AdError(String mensaje) {
        this.mensaje = mensaje;
    }

    public String getErrorMessage() {
        return mensaje;
    }
}

package com.calvitia.sdk.model;

import android.os.Bundle;

/**
 * Extra options for starting a virtual activity.
 */
public class StartActivityConfig {

    private Bundle options;

    public Bundle getOptions() {
        return options;
    }

    public void setOptions(Bundle options) {
        this.options = options;
    }
}

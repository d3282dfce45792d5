/*
 * The name and package name of another app, serializable so it can go into fragment arguments.
 */
package com.lorvedor.app.model;

import java.io.Serializable;

public class MoreModel implements Serializable {
    private String name;
    private String packageName;

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}

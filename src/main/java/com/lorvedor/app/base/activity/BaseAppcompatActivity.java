package com.lorvedor.app.base.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base abstract class for appcompat activities
 */

public abstract class BaseAppcompatActivity extends AppCompatActivity {

}

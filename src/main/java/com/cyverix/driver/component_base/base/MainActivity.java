/*
 * Minimal AppCompatActivity whose onCreate only runs the superclass setup and sets no layout.
 */
package com.cyverix.driver.component_base.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

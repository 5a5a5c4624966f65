/*
 * Shows the open-source licences. The presenter reads the raw licences file off the main thread
 * and hands the text to displayLicenses; a failure shows a toast and closes the screen.
 */
package com.pelbetra.base.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbetra.base.R;
import com.pelbetra.base.contracts.LicensesContract;

public class LicensesActivity extends InjectedActivity<LicensesContract.Presenter> implements LicensesContract.View {
    private static final String TAG = "LicensesActivity";

    @BindView(R.id.activity_licenses_licenses)
    protected TextView licenseText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licenses);
        ButterKnife.bind(this);
        getViewComponent().inject(this);

        presenter.onViewAttached(this, this);
        presenter.getLicenses();

        setDisplayHomeAsUp();
    }

    @Override
    public void displayLicenses(String licenseString) {
        licenseText.setText(licenseString);
    }

    @Override
    public void onError(Throwable throwable) {
        // The presenter reports a missing context with a null throwable.
        if (throwable != null) {
            super.onError(throwable);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();

                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }
}

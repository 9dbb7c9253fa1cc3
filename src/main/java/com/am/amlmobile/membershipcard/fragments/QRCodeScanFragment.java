package com.am.amlmobile.membershipcard.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.am.R;
import com.am.amlmobile.BaseFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Collections;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The QR scanner that ScanQRCodeActivity hosts (the scan page, the dining scanner and the shop
 * scanner, told apart by the category). The camera preview runs while the page is shown and the
 * camera permission is granted. A scanned code that is a link (a URI with a scheme) is opened,
 * with the category passed on, and the scanner closes; any other text is refused with a message
 * and scanning goes on.
 */
public class QRCodeScanFragment extends BaseFragment implements ZXingScannerView.ResultHandler {

    private static final int REQUEST_CAMERA = 0;

    private String category;
    private ZXingScannerView scannerView;

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        scannerView = new ZXingScannerView(inflater.getContext());
        scannerView.setFormats(Collections.singletonList(BarcodeFormat.QR_CODE));
        return scannerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanner();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanner();
            } else if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    private void startScanner() {
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        if (!onScanned(rawResult == null ? null : rawResult.getText())) {
            showError(getString(R.string.alert_misc_serverError));
            scannerView.resumeCameraPreview(this);
        }
    }

    /**
     * Opens a scanned link and closes the scanner. Returns false, opening nothing, for text that
     * is not a link.
     */
    public boolean onScanned(String text) {
        if (text == null) {
            return false;
        }
        Uri uri = Uri.parse(text.trim());
        if (uri.getScheme() == null || uri.getScheme().isEmpty()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (category != null) {
            intent.putExtra("Category", category);
        }
        if (getActivity() == null || intent.resolveActivity(getActivity().getPackageManager()) == null) {
            return false;
        }
        startActivity(intent);
        getActivity().finish();
        return true;
    }
}

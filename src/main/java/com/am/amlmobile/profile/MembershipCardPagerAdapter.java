/*
 * Supplies a ViewPager with one ImageView per entry of FORMATS, drawing each page in
 * instantiateItem. The drawing uses the membership number read from the profile once, at
 * construction, so a changed profile needs a new adapter. Each page view is also the page's key
 * object, and destroyItem removes exactly the view that instantiateItem added.
 */
package com.am.amlmobile.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.am.amlmobile.profile.models.Profile;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * The card's barcode pages: the membership number as a Code 128 barcode, then as a QR code. A
 * profile without a membership number has no pages.
 */
public class MembershipCardPagerAdapter extends PagerAdapter {

    /**
     * A page's position indexes this array, so its order is the page order and its length is the
     * page count.
     */
    private static final BarcodeFormat[] FORMATS = {BarcodeFormat.CODE_128, BarcodeFormat.QR_CODE};

    private final Context context;
    private final String membershipNumber;

    public MembershipCardPagerAdapter(Context context, Profile profile) {
        this.context = context;
        this.membershipNumber = profile != null ? profile.getMembershipNumber() : null;
    }

    @Override
    public int getCount() {
        // A null profile, a null number and an empty number all give zero pages, so
        // instantiateItem is never asked for a position.
        return membershipNumber == null || membershipNumber.isEmpty() ? 0 : FORMATS.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the key, so comparing references is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.WHITE);
        imageView.setContentDescription(membershipNumber);
        BarcodeFormat format = FORMATS[position];
        // The QR code is drawn 400 by 400, and the Code 128 barcode 800 wide by 200 high.
        int width = format == BarcodeFormat.QR_CODE ? 400 : 800;
        // If encoding fails, encode returns null and the page shows only its white background.
        imageView.setImageBitmap(encode(membershipNumber, format, width, format == BarcodeFormat.QR_CODE ? 400 : 200));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** The code drawn black on white, or null when the text can't be encoded. */
    static Bitmap encode(String text, BarcodeFormat format, int width, int height) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
            // The bitmap takes the matrix's dimensions rather than the requested ones, so it
            // matches whatever the writer produced.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    // The bitmap is filled one pixel at a time, so an 800 by 200 matrix takes
                    // 160,000 setPixel calls.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            // Both exceptions end here, so text or a size the writer rejects yields no image
            // instead of a crash.
            return null;
        }
    }
}

package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

// Stand-in for B4A's ImageView (the bitmap fills the view).
public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView createView(Context c) {
        ImageView iv = new ImageView(c);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }

    public void setBitmap(Bitmap b) {
        getObject().setImageBitmap(b);
    }
}

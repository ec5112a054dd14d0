/*
 * Robolectric checks on the app's UI layer. One test walks every layout id through the data
 * binding mapper, inflates each mapped layout and collects failures into a list, so a single
 * assertion reports them all. The other test runs a search with no results, draws the window into
 * a bitmap that it also saves as a PNG, and checks the pixels where the empty-state text and image
 * sit. A recursive find helper locates visible views by type and, optionally, by text, and a
 * class-level setup fetches the shared stub server before any test runs.
 */
package android.databinding;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvanex.app.R;
import com.dorvanex.app.view.activity.SearchActivity;
import com.dorvanex.app.AppTestRunner;
import com.dorvanex.stub.server.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class LayoutsTest {

    /**
     * Fetches the shared stub server once for the class, so it exists before the search test
     * issues its request.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** Each layout of DataBinderMapper inflates through DataBindingUtil to its own generated binding class. */
    @Test
    public void everyMappedLayoutBindsToItsBinding() throws Exception {
        DataBinderMapper mapper = new DataBinderMapper();
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> wrong = new ArrayList<>();
        Set<Class<?>> classes = new HashSet<>();
        // Reflection over R.layout yields every layout id. Only layouts whose "<name>_0" tag the
        // mapper resolves back to that same id count as data-bound.
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            if (mapper.getLayoutId("layout/" + field.getName() + "_0") != id) {
                continue;
            }
            try {
                // Inflating against a fresh FrameLayout without attaching gives the root proper
                // layout params, and no parent is shared between layouts.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(inflater.getContext()), false);
                // Two cases are recorded as wrong: a binding class that is not a direct subclass
                // of ViewDataBinding, or a class already seen for an earlier layout, which would
                // mean two layouts share one binding.
                if (binding.getClass().getSuperclass() != ViewDataBinding.class || !classes.add(binding.getClass())) {
                    wrong.add(field.getName() + " -> " + binding.getClass().getName());
                }
            } catch (RuntimeException e) {
                wrong.add(field.getName() + ": " + e);
            }
        }
        // The number of distinct binding classes pins how many data-bound layouts exist, so adding
        // or removing one means updating this number.
        assertEquals(114, classes.size());
        assertTrue(wrong.toString(), wrong.isEmpty());
    }

    /** A search without match, drawn to PNG, shows the empty view's text and placeholder image. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void emptySearchRendersTextAndImage() throws Exception {
        // setup() drives the activity through to resumed and visible, so its views have sizes when
        // they are drawn.
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = find(search.getWindow().getDecorView(), EditText.class, null);
        // A query that the stub server is expected to match against nothing.
        input.setText("没有这种商品");
        // Fires the editor's search action, as pressing the keyboard's search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Forty rounds of 100 ms looper time, about 4 s in all, plus short real sleeps give the
        // background request time to return and the empty view time to appear.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        View root = search.getWindow().getDecorView();
        // This is a full-window ARGB bitmap. Drawing the decor view into it paints the whole
        // hierarchy, which relies on the native graphics mode set on this test.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The PNG goes to the temp directory only so it can be looked at; the assertions read the
        // in-memory bitmap.
        File png = new File(System.getProperty("java.io.tmpdir"), "empty-search.png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        TextView text = find(root, TextView.class, "No matching products");
        // The image is searched for only under the text's parent, which ties it to the same empty
        // view rather than to any image in the window.
        ImageView image = find((View) text.getParent(), ImageView.class, null);
        // The background colour is sampled one pixel in from the left and two up from the bottom,
        // a spot expected to hold no content.
        int background = bitmap.getPixel(1, bitmap.getHeight() - 2);
        assertNotEquals(background, pixelAtCentre(bitmap, image));
        boolean inked = false;
        int[] at = new int[2];
        text.getLocationInWindow(at);
        // Scans along the text's middle row and stops at the first pixel that differs from the
        // background, which shows that glyphs were drawn.
        for (int x = at[0]; x < at[0] + text.getWidth() && !inked; x++) {
            inked = bitmap.getPixel(x, at[1] + text.getHeight() / 2) != background;
        }
        assertTrue(inked);
    }

    /**
     * Window coordinates equal bitmap coordinates here, because the bitmap is drawn from the decor
     * view at its origin.
     */
    private static int pixelAtCentre(Bitmap bitmap, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return bitmap.getPixel(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    /** The first visible view of the type (showing the text, if given) under the root. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // A view that is not visible cuts off its whole subtree, so nothing inside a gone or
        // invisible container can match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The cast to TextView is reached only when text is given, so a text may only be asked for
        // together with a TextView type.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // Searches depth-first with children in order, and the first match wins.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

/*
 * Robolectric drives a real MainActivity through its screens and checks what each one shows: the
 * category grid, a category's thumbnails, the pager opened from a thumbnail, favorites saved with
 * the pager's button, and the about card. The helpers scroll, tap, open menu items and press Back,
 * and each one drains the main looper afterwards. This lets fragment transactions, which commit
 * asynchronously, and list binding finish before the next check. Images are compared by the centre
 * pixel of the asset a URL names against the centre pixel the view ends up showing.
 */
package com.evvivia.HairstylesStepByStepTN;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs each job through MainActivity as a user does: taps on grids, the pager's button, the menu
 * and Back. Every image is told apart by the colour of its placeholder.
 */
@RunWith(RobolectricTestRunner.class)
// Picasso's fit() scales its bitmaps, which only native graphics really draws.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * A new activity is built before every test, so no views or fragments carry over between
     * tests.
     */
    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, which queues onCreate's
        // first-start transaction. idle() then lets that transaction commit, so the grid exists
        // when a test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void startShowsTheTwelveCategoriesInOrderEachWithItsOwnImage() throws Exception {
        RecyclerView groups = list(R.id.recyclerViewMainActivity);
        String[] names = array(R.array.names_of_groups);
        String[] urls = array(R.array.main_list_urls);
        assertEquals(12, groups.getAdapter().getItemCount());
        // Scrolling down rebinds recycled holders, which must not keep an earlier item's image.
        for (int position = 0; position < 12; position++) {
            View item = item(groups, position);
            assertEquals(names[position], ((TextView) item.findViewById(R.id.tvTitleOfItemMainList)).getText().toString());
            assertShows(urls[position], item.findViewById(R.id.ivItemOfMainList));
        }
    }

    @Test
    public void categoryShowsItsThumbnailsAndPagesFromTheTappedOne() throws Exception {
        String[] urls = array(R.array.razdel_4);
        // The test expects adapter position 3 to open the images listed in razdel_4. The favorites
        // test relies on the same mapping, with position 0 opening razdel_1.
        tap(list(R.id.recyclerViewMainActivity), 3);
        RecyclerView heap = list(R.id.rvActivityOfUtilityList);
        assertEquals(urls.length, heap.getAdapter().getItemCount());
        for (int position = 0; position < urls.length; position++) {
            // Each item view of the category list is itself the ImageView, so no child lookup is
            // needed.
            assertShows(urls[position], (ImageView) item(heap, position));
        }

        tap(heap, 1);
        ViewPager pager = activity.findViewById(R.id.vpActivityPagerItem);
        assertEquals(urls.length, pager.getAdapter().getCount());
        // The pager opens at the tapped thumbnail's index, 1, rather than at its first page.
        assertEquals(1, pager.getCurrentItem());
        assertShows(urls[1], page(pager));
        pager.beginFakeDrag();
        // A negative offset moves the content left, toward the next page. Half a width is enough
        // for the pager to settle on page 2 when the drag ends.
        pager.fakeDragBy(-pager.getWidth() / 2f);
        pager.endFakeDrag();
        // Robolectric draws no frames, so the pager is stepped to the end of its scroll here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the clock advanced, the first call jumps the scroller to its end. The second finds
        // the scroller done and completes the scroll, which leaves scrollX equal to the new page's
        // left edge, as page() needs.
        pager.computeScroll();
        pager.computeScroll();
        assertEquals(2, pager.getCurrentItem());
        assertShows(urls[2], page(pager));

        // Each Back pops one back-stack entry: first the pager, then the category list.
        back();
        assertNull(activity.findViewById(R.id.vpActivityPagerItem));
        assertNotNull(activity.findViewById(R.id.rvActivityOfUtilityList));
        back();
        assertNull(activity.findViewById(R.id.rvActivityOfUtilityList));
        assertNotNull(activity.findViewById(R.id.recyclerViewMainActivity));
    }

    @Test
    public void savedImagesAreListedInFavoritesInOrderAndPagedWithoutTheButton() throws Exception {
        String saved1 = array(R.array.razdel_4)[1];
        String saved2 = array(R.array.razdel_1)[0];
        tap(list(R.id.recyclerViewMainActivity), 3);
        tap(list(R.id.rvActivityOfUtilityList), 1);
        // The button saves the image the pager shows. The two saves come from different
        // categories, so the check covers save order across categories.
        activity.findViewById(R.id.fabActivityPagerFavorite).performClick();
        back();
        back();
        tap(list(R.id.recyclerViewMainActivity), 0);
        tap(list(R.id.rvActivityOfUtilityList), 0);
        activity.findViewById(R.id.fabActivityPagerFavorite).performClick();

        menu(R.id.menuFavorites);
        RecyclerView favorites = list(R.id.rvActivityOfUtilityList);
        assertEquals(2, favorites.getAdapter().getItemCount());
        assertShows(saved1, (ImageView) item(favorites, 0));
        assertShows(saved2, (ImageView) item(favorites, 1));

        tap(favorites, 1);
        ViewPager pager = activity.findViewById(R.id.vpActivityPagerItem);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertShows(saved2, page(pager));
        // In favorites the save button is hidden, though the pager still pages through the saved
        // images.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.fabActivityPagerFavorite).getVisibility());
    }

    @Test
    public void favoritesWithNothingSavedIsAnEmptyGrid() {
        menu(R.id.menuFavorites);
        // The expected count of 0 relies on each test starting without favorites saved by other
        // tests.
        assertEquals(0, list(R.id.rvActivityOfUtilityList).getAdapter().getItemCount());
    }

    @Test
    public void aboutShowsACardWithCoverPhotoAndName() {
        menu(R.id.menuAbout);
        // The about screen's root view is the only fragment view inside the container, so it is
        // child 0.
        View about = ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(0);
        assertTrue(about instanceof CardView);
        List<View> views = new ArrayList<>();
        collect(about, views);
        int images = 0;
        boolean named = false;
        for (View view : views) {
            if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
                images++;
            } else if (view instanceof TextView) {
                named |= "sdf".equals(((TextView) view).getText().toString());
            }
        }
        // Only image views that actually hold a drawable are counted, and the expected two are the
        // cover and the photo.
        assertEquals(2, images);
        assertTrue(named);
        back();
        assertNotNull(activity.findViewById(R.id.recyclerViewMainActivity));
    }

    private void idle() {
        // idle() runs everything already queued on the main looper without advancing its clock, so
        // delayed messages stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void back() {
        activity.onBackPressed();
        idle();
    }

    private void menu(int id) {
        // AppCompat keeps its action bar as a Toolbar with this id. performIdentifierAction
        // returns true only when the item is found and handled, which routes through
        // onOptionsItemSelected.
        Menu menu = ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
        assertTrue(menu.performIdentifierAction(id, 0));
        idle();
    }

    private String[] array(int id) {
        return activity.getResources().getStringArray(id);
    }

    private RecyclerView list(int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    private View item(RecyclerView list, int position) {
        // Scrolling comes first because RecyclerView only has holders for positions it has laid
        // out. For any other position, findViewHolderForAdapterPosition would give null.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(RecyclerView list, int position) {
        item(list, position).performClick();
        idle();
    }

    /** The page the pager shows now: the image view of its FragmentViewerOfImage. */
    private ImageView page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page in view is the child whose left edge equals the pager's scroll offset.
            // Mid-scroll no child matches, and the method returns null.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (ImageView) pager.getChildAt(i);
            }
        }
        return null;
    }

    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /**
     * Lets Picasso decode on its own threads and hand its batch to the main thread, until the view
     * shows the colour of the placeholder behind the URL.
     */
    private void assertShows(String url, ImageView view) throws Exception {
        // The URL's asset prefix is stripped to get a path AssetManager can open, and the asset's
        // centre pixel becomes the expected colour.
        int expected = centre(BitmapFactory.decodeStream(activity.getAssets().open(url.replace("file:///android_asset/", ""))));
        // Each round sleeps 50 ms of real time so Picasso's own threads can decode, then advances
        // the looper 250 ms so their posted results and batching delay run. After 40 rounds the
        // final assert reports the mismatch.
        for (int i = 0; i < 40 && centre(view) != expected; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // The URL is the failure message, and hex strings make the two colours readable in it.
        assertEquals(url, Integer.toHexString(expected), Integer.toHexString(centre(view)));
    }

    private static int centre(ImageView view) {
        Drawable drawable = view.getDrawable();
        // This gives 0 for a missing or non-bitmap drawable, so the wait continues unless the
        // expected colour is itself 0.
        return drawable instanceof BitmapDrawable ? centre(((BitmapDrawable) drawable).getBitmap()) : 0;
    }

    private static int centre(Bitmap bitmap) {
        // Integer division picks the middle pixel; for example, a 5 by 4 bitmap gives the pixel at
        // (2, 2).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}

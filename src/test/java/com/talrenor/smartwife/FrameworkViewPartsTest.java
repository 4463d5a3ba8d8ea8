/*
 * Exercises the view and fragment helpers the way an app screen would, through real touch events,
 * looper runs and drawing. Helpers build each scene: pages makes an adapter, and cyclePager puts a
 * CycleViewPager on a plain Activity and records the selected indexes. showTabs adds a Tabs
 * fragment by a transaction, and photo sets up a PhotoViewAttacher over a bitmap of known size.
 * The main looper only moves when told, so each action is followed by idle, idleFor or drawUntil.
 * Animations that follow wall-clock time are waited out by drawUntil with a real-time deadline,
 * and several checks read the screen as text through screenText.
 */
package com.talrenor.smartwife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.support.common.view.CycleViewPager;
import com.support.common.view.DeuceRadioGroup;
import com.support.framework.base.BaseActivity;
import com.support.framework.base.BaseFrag;
import com.support.framework.base.head.HeadTabFragActivity;
import com.support.framework.base.tab.TabFrag;
import com.support.framework.base.tab.TabInfo;
import com.syviza.PhotoViewGestureListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import uk.co.senab.photoview.IPhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/** CycleViewPager, TabFrag, HeadTabFragActivity, BaseActivity and BaseFrag fragments, DeuceRadioGroup and
 * PhotoViewGestureListener, used as a caller would. */
public class FrameworkViewPartsTest extends ShopTestBase {

	/** Pages showing the given texts, each made once and kept, as a banner's adapter keeps them. */
	private static PagerAdapter pages(String... texts) {
		// Views are cached by position, so instantiateItem hands back the same TextView each time.
		// This works only because destroyItem first removes it from the container, as a view can
		// have one parent at a time.
		TextView[] views = new TextView[texts.length];
		return new PagerAdapter() {
			@Override
			public int getCount() {
				return texts.length;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				if (views[position] == null) {
					views[position] = new TextView(container.getContext());
					views[position].setText(texts[position]);
				}
				container.addView(views[position]);
				return views[position];
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page's key is its own view, matching what instantiateItem returns.
				return view == object;
			}
		};
	}

	/** Runs the main looper, drawing the screen every 10 ms as a display would, until the condition holds. */
	private static void drawUntil(Activity activity, BooleanSupplier condition) {
		// Ten seconds of real time; the assertion below fails the test instead of looping forever
		// if the condition never holds.
		long end = System.currentTimeMillis() + 10000;
		View screen = activity.getWindow().getDecorView();
		// The canvas is sized to the decor view, so the screen must already have a nonzero size,
		// or createBitmap throws.
		Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting", System.currentTimeMillis() < end);
			// Each pass moves the looper clock 10 ms and then draws; drawing runs computeScroll,
			// through which a ViewPager advances a smooth scroll.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			screen.draw(canvas);
		}
	}

	/** A plain screen, shown. */
	private static Activity screen() {
		// setup takes the activity through create, start and resume, so it is visible and laid
		// out.
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** A CycleViewPager filling the screen, reporting the real pages it selects into shown. */
	private static CycleViewPager cyclePager(Activity activity, List<Integer> shown) {
		CycleViewPager pager = new CycleViewPager(activity);
		// Set as the content view so the pager is attached and measured before drawUntil draws it.
		activity.setContentView(pager);
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Appends every selection in order, repeats included.
				shown.add(position);
			}
		});
		return pager;
	}

	@Test
	public void cycleViewPagerScrollsByItselfAndWrapsAround() {
		Activity activity = screen();
		List<Integer> shown = new ArrayList<Integer>();
		CycleViewPager pager = cyclePager(activity, shown);
		pager.setNeedTimer(50);
		pager.setAdapter(pages("A", "B", "C"));
		// Four selections cover pages 0, 1 and 2 and then the wrap back to 0.
		drawUntil(activity, () -> shown.size() >= 4);
		// More selections may already be in the list by now, so only the first four are compared.
		pager.stopAutoScroll();
		assertEquals(Arrays.asList(0, 1, 2, 0), shown.subList(0, 4));
	}

	@Test
	public void cycleViewPagerWrapsBackwardStopsWhenToldAndLeavesOnePageAlone() {
		Activity activity = screen();
		List<Integer> shown = new ArrayList<Integer>();
		CycleViewPager pager = cyclePager(activity, shown);
		pager.setNeedTimer(50);
		// Stopped before the adapter is set, so only the moves this test makes are reported.
		pager.stopAutoScroll();
		pager.setAdapter(pages("A", "B", "C"));
		// The first selection, page 0, comes from setting the adapter.
		drawUntil(activity, () -> shown.size() == 1);
		// back from the first page to the last
		pager.setCurrentItem(0, true);
		drawUntil(activity, () -> shown.size() == 2);
		// A further 300 ms of drawing shows that nothing is selected after the wrap.
		long end = System.currentTimeMillis() + 300;
		drawUntil(activity, () -> System.currentTimeMillis() > end);
		assertEquals(Arrays.asList(0, 2), shown);
		// The pager's own index is 3 while the listener was told 2, so the index it keeps differs
		// from the page index it reports.
		assertEquals(3, pager.getCurrentItem());

		Activity alone = screen();
		List<Integer> single = new ArrayList<Integer>();
		CycleViewPager one = cyclePager(alone, single);
		one.setNeedTimer(50);
		one.setAdapter(pages("A"));
		long later = System.currentTimeMillis() + 300;
		drawUntil(alone, () -> System.currentTimeMillis() > later);
		one.stopAutoScroll();
		// With one page, the count stays 1 and no selection is reported, even with a timer set and
		// 300 ms of drawing.
		assertEquals(1, one.getAdapter().getCount());
		assertEquals(0, one.getCurrentItem());
		assertEquals(Arrays.asList(), single);
	}

	@Test
	public void cycleViewPagerGoesOnAfterACancelledTouchAndStopsWithItsScreen() {
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
		List<Integer> shown = new ArrayList<Integer>();
		CycleViewPager pager = cyclePager(controller.get(), shown);
		pager.setNeedTimer(50);
		pager.setAdapter(pages("A", "B", "C"));
		// a touch that its parent takes over ends with a cancel; the pages go on by themselves
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		touch(pager, MotionEvent.ACTION_DOWN, 100, 100, SystemClock.uptimeMillis());
		touch(pager, MotionEvent.ACTION_CANCEL, 100, 100, SystemClock.uptimeMillis());
		shadowOf(Looper.getMainLooper()).idle();
		// Cleared so only selections made after the cancelled touch count.
		shown.clear();
		drawUntil(controller.get(), () -> shown.size() >= 1);
		// the screen closed, its timer ends
		List<Thread> timer = Thread.getAllStackTraces().keySet().stream()
				.filter(t -> !before.contains(t) && t.getName().startsWith("Timer")).collect(Collectors.toList());
		// Exactly one new thread whose name starts with Timer must exist at this point.
		assertEquals(1, timer.size());
		controller.pause().stop().destroy();
		// Destroying the screen is expected to end that thread; waitFor polls until it is dead.
		waitFor(() -> !timer.get(0).isAlive());
	}

	/** A tab page showing a text. */
	public static class Page extends BaseFrag {
		String text;
		/**
		 * Zero unless a test sets it; getLayoutRes returns it as is.
		 */
		int layout;

		static Page showing(String text) {
			Page page = new Page();
			page.text = text;
			return page;
		}

		@Override
		protected int getLayoutRes() {
			return layout;
		}

		@Override
		protected void initView(View view) {
			// The label is added to the root view, so that root must be a ViewGroup.
			TextView label = new TextView(getActivity());
			label.setText(text);
			((ViewGroup) view).addView(label);
		}
	}

	/** A caller's TabFrag with two tabs kept in its list, setting up its badges as soon as it can. */
	public static class Tabs extends TabFrag {
		/**
		 * The pages are made once with the fragment. kept is a mutable list so addTab can append
		 * to it and pass the same list to setTabs.
		 */
		final Page goods = Page.showing("goods page"), orders = Page.showing("orders page");
		final List<TabInfo> kept = new ArrayList<TabInfo>(
				Arrays.asList(new TabInfo(goods, "Goods"), new TabInfo(orders, "Orders")));

		void addTab(TabInfo tab) {
			kept.add(tab);
			setTabs(kept);
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			initBadges();
		}

		@Override
		protected List<TabInfo> getTabs() {
			return kept;
		}

		@Override
		public void onFragMessage(BaseFrag fragment, Message message) {
		}
	}

	/** A screen that adds a Tabs fragment the way the app adds fragments: by a transaction. */
	private static Tabs showTabs(FragmentActivity activity) {
		FrameLayout container = new FrameLayout(activity);
		// The transaction adds the fragment by container id, so the container needs an id set by
		// hand.
		container.setId(0x7f0f0001);
		activity.setContentView(container);
		Tabs tabs = new Tabs();
		activity.getSupportFragmentManager().beginTransaction().add(container.getId(), tabs).commit();
		// commit only schedules the transaction; idling the main looper runs it along with the
		// fragment's lifecycle up to its view.
		shadowOf(Looper.getMainLooper()).idle();
		return tabs;
	}

	/** The badge drawn over a tab group. */
	private static TextView badge(ViewGroup group) throws Exception {
		// The overlay keeps its views in a private field of ViewOverlay, read by reflection, and
		// the badge is taken to be its first child.
		Field overlay = ViewOverlay.class.getDeclaredField("mOverlayViewGroup");
		overlay.setAccessible(true);
		return (TextView) ((ViewGroup) overlay.get(group.getOverlay())).getChildAt(0);
	}

	@Test
	public void tabFragSwitchesPagesByTabAndShowsBadges() throws Exception {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		Tabs tabs = showTabs(activity);
		// Both page texts show, since a ViewPager keeps the page next to the current one.
		assertTrue(screenText(activity), screenText(activity).startsWith("Goods | Orders | goods page | orders page"));
		RadioGroup group = (RadioGroup) activity.findViewById(R.id.base_layout_tab_drg);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.base_layout_tab_pager);
		group.getChildAt(1).performClick();
		assertEquals(1, pager.getCurrentItem());

		// Count 5 on tab 1; idling lets the badge be laid out before its text and bounds are read.
		tabs.setBadgeCount(1, 5);
		shadowOf(Looper.getMainLooper()).idle();
		TextView badge = badge(group);
		assertEquals("5", badge.getText().toString());
		assertEquals(View.VISIBLE, badge.getVisibility());
		// The badge's right edge lines up with the second tab's right edge.
		assertEquals(group.getChildAt(1).getRight(), badge.getRight());
	}

	@Test
	public void tabFragFollowsSwipesAndHidesOrIgnoresBadges() throws Exception {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		Tabs tabs = showTabs(activity);
		RadioGroup group = (RadioGroup) activity.findViewById(R.id.base_layout_tab_drg);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.base_layout_tab_pager);
		// a swipe to a page checks its tab
		pager.setCurrentItem(1);
		assertEquals(1, group.getCheckedRadioButtonId());

		// a page's own count lands on its tab; zero hides it; tabs that don't exist are ignored
		tabs.selectFragment(tabs.orders, 2);
		TextView badge = badge(group);
		assertEquals("2", badge.getText().toString());
		// Index 2 is past the two tabs and -1 is below them, so both calls leave the badge showing
		// 2.
		tabs.setBadgeCount(2, 7);
		tabs.setBadgeCount(-1, 7);
		assertEquals("2", badge.getText().toString());
		tabs.selectFragment(tabs.orders, 0);
		assertEquals(View.GONE, badge.getVisibility());
	}

	@Test
	public void tabFragTakesATabAddedToItsKeptList() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		Tabs tabs = showTabs(activity);
		// addTab appends to kept and passes that same list to setTabs.
		tabs.addTab(new TabInfo(Page.showing("bills page"), "Bills"));
		shadowOf(Looper.getMainLooper()).idle();
		String text = screenText(activity);
		// Before the click, only the first two pages are built.
		assertTrue(text, text.startsWith("Goods | Orders | Bills | goods page | orders page | "));
		((RadioGroup) activity.findViewById(R.id.base_layout_tab_drg)).getChildAt(2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, ((ViewPager) activity.findViewById(R.id.base_layout_tab_pager)).getAdapter().getCount());
		// On index 2 the pager keeps its neighbour, index 1, and drops index 0, so the screen ends
		// with the orders page and then the bills page.
		assertTrue(screenText(activity), screenText(activity).endsWith("orders page | bills page | "));
	}

	/** A caller's HeadTabFragActivity: a 200 px head over one tab, on a blue head background. */
	public static class HeadScreen extends HeadTabFragActivity {
		FrameLayout head;

		@Override
		public ViewGroup initViews() {
			head = new FrameLayout(this);
			// Fixed at 200 px; the drag distances in the head tests are measured against this
			// height.
			head.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
			return head;
		}

		@Override
		public Drawable bindTabs() {
			return new ColorDrawable(Color.BLUE);
		}

		@Override
		protected List<TabInfo> createTabs() {
			return new ArrayList<TabInfo>(Arrays.asList(new TabInfo(Page.showing("home page"), "Home")));
		}

		@Override
		public void onFragMessage(BaseFrag fragment, Message message) {
		}
	}

	/** A HeadScreen whose tabs come later. */
	public static class LaterTabs extends HeadScreen {
		@Override
		protected List<TabInfo> createTabs() {
			return null;
		}
	}

	private static ArrayList<TabInfo> twoTabs() {
		return new ArrayList<TabInfo>(
				Arrays.asList(new TabInfo(Page.showing("a page"), "A"), new TabInfo(Page.showing("b page"), "B")));
	}

	@Test
	public void tabFragActivityTakesNewTabsInPlaceOfItsFirstOnesOrNone() {
		// none at first: a result reaches the screen, and tabs set later are shown
		LaterTabs later = track(Robolectric.buildActivity(LaterTabs.class)).setup().get();
		// A result is delivered while the screen has no tabs at all.
		later.startActivityForResult(new Intent(later, Activity.class), 1);
		shadowOf(later).receiveResult(shadowOf(later).getNextStartedActivity(), Activity.RESULT_OK, null);
		later.setTabs(twoTabs());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screenText(later), screenText(later).endsWith("A | B | a page | b page | "));

		// new tabs take the places of the first ones; the same list again, with a tab added
		HeadScreen screen = track(Robolectric.buildActivity(HeadScreen.class)).setup().get();
		ArrayList<TabInfo> tabs = twoTabs();
		// The same list object is passed twice, the second time with C added, and the pager ends
		// up with three pages.
		screen.setTabs(tabs);
		tabs.add(new TabInfo(Page.showing("c page"), "C"));
		screen.setTabs(tabs);
		shadowOf(Looper.getMainLooper()).idle();
		// The third label shows, but C's page does not yet, since the pager on index 0 builds only
		// pages 0 and 1.
		assertTrue(screenText(screen), screenText(screen).endsWith("A | B | C | a page | b page | "));
		assertEquals(3, ((ViewPager) screen.findViewById(R.id.base_layout_tab_pager)).getAdapter().getCount());
	}

	/** A finger put down on the view at the first y, moved through the others, and lifted. */
	private static void drag(View view, float... ys) {
		// All events share one down time, moves are 10 ms apart and the up comes at +100 ms;
		// idling afterwards runs any posted work.
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
		for (int i = 1; i < ys.length; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void headTabFragActivityFadesTheHeadWhileDragged() {
		HeadScreen screen = Robolectric.buildActivity(HeadScreen.class).setup().get();
		screen.setTitleText("Shop");
		shadowOf(Looper.getMainLooper()).idle();
		View head = screen.findViewById(R.id.base_activity_ll_head);
		View title = screen.getTitleBar().getLeftText();
		// Before any drag, the title text is fully transparent.
		assertEquals(0f, title.getAlpha(), 0.01f);

		// From 150 to 50 the finger moves up 100 px, half of the 200 px head, so head alpha falls
		// to 0.5 and title alpha rises to 0.5.
		drag(head, 150, 100, 50);
		assertEquals(0.5f, screen.head.getAlpha(), 0.01f);
		assertEquals(0.5f, title.getAlpha(), 0.01f);
	}

	@Test
	public void headTabFragActivityHeadStopsAtBothEnds() {
		HeadScreen screen = Robolectric.buildActivity(HeadScreen.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View head = screen.findViewById(R.id.base_activity_ll_head);
		View title = screen.getTitleBar().getLeftText();
		// pushed past the top: the head is gone and the title shown
		drag(head, 190, 100, 0, -300);
		assertEquals(0f, screen.head.getAlpha(), 0.01f);
		assertEquals(1f, title.getAlpha(), 0.01f);
		// pulled back past the bottom: all of the head shown again, the title hidden
		drag(head, 10, 100, 600);
		assertEquals(1f, screen.head.getAlpha(), 0.01f);
		assertEquals(0f, title.getAlpha(), 0.01f);
	}

	@Test
	public void baseScreensShowTheirFragmentsAgainAfterBackStackPops() {
		BaseActivity activity = track(Robolectric.buildActivity(BaseActivity.class)).setup().get();
		FragmentManager fm = activity.getSupportFragmentManager();
		int body = R.id.base_activity_fl_body;
		// tracked fragments popped, then an existing tag added again: the screen's and a fragment's own
		Page a = Page.showing("a page");
		activity.addFragment(body, a, "a");
		// Only b and, below, y go on the back stack, so the two pops undo y and then b.
		activity.addFragment(body, Page.showing("b page"), "b", true);
		shadowOf(Looper.getMainLooper()).idle();
		a.addFragment(body, Page.showing("x page"), "x");
		a.addFragment(body, Page.showing("y page"), "y", true);
		shadowOf(Looper.getMainLooper()).idle();
		fm.popBackStack();
		fm.popBackStack();
		shadowOf(Looper.getMainLooper()).idle();
		// Tags a and x already exist, so the again pages are expected to be ignored, leaving the
		// first a and x pages as the screen's last texts.
		activity.addFragment(body, Page.showing("a again"), "a");
		a.addFragment(body, Page.showing("x again"), "x");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screenText(activity), screenText(activity).endsWith("a page | x page | "));

		// no data shown on a fragment's view made again after a pop
		activity = track(Robolectric.buildActivity(BaseActivity.class)).setup().get();
		Page list = Page.showing("list");
		list.layout = R.layout.base_null_radiobtn;
		activity.replaceFragment(body, list);
		shadowOf(Looper.getMainLooper()).idle();
		// showNoData is called before the detail replaces the list and again after the pop; only
		// the later text is expected, on the view made again.
		list.showNoData(0, "nothing yet");
		list.replaceFragment(body, Page.showing("detail"));
		shadowOf(Looper.getMainLooper()).idle();
		activity.getSupportFragmentManager().popBackStack();
		shadowOf(Looper.getMainLooper()).idle();
		list.showNoData(0, "still nothing");
		assertTrue(screenText(activity), screenText(activity).startsWith("still nothing | list | "));
	}

	@Test
	public void deuceRadioGroupKeepsTheChosenButtonThroughALayout() {
		Activity activity = screen();
		DeuceRadioGroup group = new DeuceRadioGroup(activity);
		activity.setContentView(group);
		// Three buttons from one layout with ids 1 to 3; clicking the child at index 1 checks id
		// 2, which must still hold after the layout pass.
		for (int i = 0; i < 3; i++) {
			View button = activity.getLayoutInflater().inflate(R.layout.base_null_radiobtn, null);
			button.setId(i + 1);
			group.addView(button);
		}
		shadowOf(Looper.getMainLooper()).idle();
		group.getChildAt(1).performClick();
		group.requestLayout();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, group.getCheckedRadioButtonId());
	}

	private static void touch(View view, int action, float x, float y, long time) {
		// The down time and event time are both set to the given time, and the event is dispatched
		// at once rather than queued.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
	}

	/** A 200 x 100 photo in a 200 x 200 view, so the photo spans y 50 to 150, with its taps recorded. */
	private static PhotoViewAttacher photo(List<String> taps) {
		Activity activity = screen();
		FrameLayout frame = new FrameLayout(activity);
		ImageView image = new ImageView(activity);
		image.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
		frame.addView(image, new FrameLayout.LayoutParams(200, 200));
		activity.setContentView(frame);
		shadowOf(Looper.getMainLooper()).idle();
		// Made after the looper has run the layout, so the view already has its 200 x 200 size.
		PhotoViewAttacher attacher = new PhotoViewAttacher(image);
		attacher.setOnDoubleTapListener(new PhotoViewGestureListener(attacher));
		// Photo taps report fractions of the photo; view taps report view pixels.
		attacher.setOnPhotoTapListener((view, x, y) -> taps.add("photo " + x + "," + y));
		attacher.setOnViewTapListener((view, x, y) -> taps.add("view " + x + "," + y));
		return attacher;
	}

	private static void tap(View view, float x, float y) {
		long time = SystemClock.uptimeMillis();
		touch(view, MotionEvent.ACTION_DOWN, x, y, time);
		touch(view, MotionEvent.ACTION_UP, x, y, time + 50);
		// 400 ms passes the gesture detector's double-tap wait, so a lone tap is confirmed as a
		// single tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	@Test
	public void photoViewDoubleTapCyclesZoomAndSingleTapReportsThePhotoTap() {
		List<String> taps = new ArrayList<String>();
		PhotoViewAttacher attacher = photo(taps);
		ImageView image = attacher.getImageView();
		tap(image, 50, 125);
		// At (50, 125), x is 50/200 = 0.25 and y is (125 − 50)/100 = 0.75 within the photo.
		assertEquals(Arrays.asList("photo 0.25,0.75"), taps);

		// medium, then maximum, then back to minimum
		for (float level : new float[] { 1.75f, 3f, 1f }) {
			long time = SystemClock.uptimeMillis();
			touch(image, MotionEvent.ACTION_DOWN, 100, 100, time);
			touch(image, MotionEvent.ACTION_UP, 100, 100, time + 50);
			// The second down comes 70 ms after the first up, close enough to count as a double
			// tap.
			touch(image, MotionEvent.ACTION_DOWN, 100, 100, time + 120);
			touch(image, MotionEvent.ACTION_UP, 100, 100, time + 170);
			// the zoom runs for its own length in real time; its last step then lands on the level
			long done = System.currentTimeMillis() + IPhotoView.DEFAULT_ZOOM_DURATION;
			drawUntil((Activity) image.getContext(), () -> System.currentTimeMillis() > done);
			// 400 ms more of looper time lets any work posted by the last step run before the
			// scale is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
			assertEquals(level, attacher.getScale(), 0.001f);
			// the animation's last step can land a hair below the level, which the next double tap
			// would read as "below maximum", so the level is set exactly before it
			attacher.setScale(level);
		}
	}

	@Test
	public void photoViewTapBesideThePhotoIsOnlyAViewTap() {
		List<String> taps = new ArrayList<String>();
		tap(photo(taps).getImageView(), 50, 20);
		// y 20 is above the photo's top at 50, so no photo tap is reported, and the view tap is in
		// pixels.
		assertEquals(Arrays.asList("view 50.0,20.0"), taps);
	}
}

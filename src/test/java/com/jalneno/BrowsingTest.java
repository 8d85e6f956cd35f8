package com.jalneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalneno.ui.activity.MainActivity;
import com.jalneno.ui.activity.SplashActivity;
import com.jalneno.ui.fragment.AgencyDetailFragment;
import com.jalneno.ui.fragment.EventDateSelectionFragment;
import com.jalneno.ui.fragment.EventDetailFragment;
import com.jalneno.ui.fragment.EventGroupDetailFragment;
import com.jalneno.ui.fragment.EventsFragment;
import com.jalneno.ui.fragment.FilteredByLocationFragment;
import com.jalneno.ui.fragment.LikedAgenciesFragment;
import com.jalneno.ui.fragment.LikedEventsFragment;
import com.jalneno.ui.fragment.SeatsMapFragment;
import com.jalneno.ui.fragment.TicketSelectionFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.Orders;
import stubserver.StubServer;

/** Browsing from the start: search, city filter, event and group detail, agencies, liked lists. */
@RunWith(RobolectricTestRunner.class)
public class BrowsingTest {

    private static final String AURORA = "Festival Aurora de Verão";
    private static final String JAZZ = "Noite de Jazz no Teatro";

    private static StubServer server;

    @BeforeClass
    public static void serve() {
        server = AppRunner.serve();
    }

    @After
    public void reset() {
        AppRunner.reset();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void searchListsOnlyTheEventsThatMatch() {
        MainActivity main = start(R.id.events);
        click(main, R.id.button_search);
        type(main, "jazz");

        assertTrue(AppRunner.idleUntil(() -> items(main, R.id.recycler_event_list) == 1, 10_000));
        assertTrue(waitText(main, JAZZ));
        AppRunner.idle(1000);
        assertFalse(AppRunner.view(main, R.id.search_no_result).isShown());
    }

    /** Text typed before the search screen's first load is answered lists only its own matches. */
    @Test
    public void searchTypedBeforeTheFirstLoadIsAnsweredListsOnlyItsMatches() {
        MainActivity main = start(R.id.events);
        Orders.holdingAnswers(server, () -> {
            AppRunner.view(main, R.id.button_search).performClick();
            assertTrue(AppRunner.idleUntil(() -> AppRunner.view(main, R.id.search_view) != null, 5000));
            ((EditText) AppRunner.view(main, R.id.search_view)).setText("jazz");
        });

        assertTrue(waitText(main, JAZZ));
        AppRunner.idle(1000);
        assertEquals(1, items(main, R.id.recycler_event_list));
    }

    @Test
    public void searchWithNoMatchShowsTheNoResultText() {
        MainActivity main = start(R.id.events);
        click(main, R.id.button_search);
        type(main, "nada-assim");

        assertTrue(AppRunner.idleUntil(() -> AppRunner.view(main, R.id.search_no_result).isShown(), 10_000));
        assertEquals(0, items(main, R.id.recycler_event_list));
    }

    @Test
    public void cityFilterListsTheEventsOfTheChosenCityAndItsButtonLeadsBackToTheSheet() {
        MainActivity main = start(R.id.events);
        DialogFragment sheet = citySheet(main);
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(sheetView).contains("Rio de Janeiro"), 10_000));
        AppRunner.clickText(sheetView, "Rio de Janeiro");

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof FilteredByLocationFragment, 5000));
        assertTrue(AppRunner.idleUntil(() -> items(main, R.id.recycler_event_list) == 1, 10_000));
        assertTrue(waitText(main, JAZZ));
        assertEquals("Rio de Janeiro", ((TextView) AppRunner.view(main, R.id.city_button)).getText().toString());

        click(main, R.id.city_button);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof EventsFragment, 5000));
        click(main, R.id.button_city_filter);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(sheet.getDialog().getWindow().getDecorView())
                .contains("Rio de Janeiro"), 5000));
    }

    @Test
    public void cityFilterFindsTheGroupHoldingAnEventInTheCity() {
        MainActivity main = start(R.id.events);
        DialogFragment sheet = citySheet(main);
        AppRunner.clickText(sheet.getDialog().getWindow().getDecorView(), "Curitiba");

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof FilteredByLocationFragment, 5000));
        assertTrue(AppRunner.idleUntil(() -> items(main, R.id.recycler_event_list) == 1, 10_000));
        assertTrue(waitText(main, "Circuito Riso Solto"));
    }

    @Test
    public void eventDetailShowsTheEventSharesItAndItsAgencyLeadsToTheAgency() {
        MainActivity main = start(R.id.home);
        openEvent(main, AURORA);
        assertTrue(waitText(main, "Parque Central - Arena Norte"));
        assertTrue(AppRunner.texts(shown(main)).contains("Dois dias de música no parque."));

        click(main, R.id.share_button);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(share.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT)
                .contains("/eventos/1/festival-aurora"));
        click(main, R.id.add_to_calendar);
        Intent calendar = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(AURORA, calendar.getStringExtra("title"));

        clickItem(main, R.id.agency_pager, 0);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof AgencyDetailFragment, 5000));
        assertTrue(waitText(main, "Aurora Produções"));
    }

    @Test
    public void buyButtonLeadsToDateSelectionSeatsMapOrTicketSelection() {
        MainActivity main = start(R.id.home);
        openEvent(main, AURORA);
        click(main, R.id.floating_button);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof EventDateSelectionFragment, 5000));

        back(main);
        back(main);
        click(main, R.id.button_search);
        type(main, "quarteto");
        openEvent(main, "Quarteto de Cordas");
        click(main, R.id.floating_button);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof SeatsMapFragment, 5000));

        main.getBottomNavView().setSelectedItemId(R.id.events);
        AppRunner.idle(300);
        openEvent(main, "Encontro Aberto de Tecnologia");
        click(main, R.id.floating_button);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof TicketSelectionFragment, 5000));
    }

    @Test
    public void likeWhileSignedOutAsksToSignIn() {
        MainActivity main = start(R.id.events);
        openEvent(main, JAZZ);
        click(main, R.id.like_button);

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppRunner.texts(dialog).contains("Entre na sua conta para curtir este evento."));
    }

    @Test
    public void likedEventAppearsInLikedEventsAndOpensItsDetail() {
        AppRunner.signIn(server, "ana@example.com", "senha123");
        MainActivity main = start(R.id.events);
        String name = "Encontro Aberto de Tecnologia";
        openEvent(main, name);
        click(main, R.id.like_button);
        AppRunner.idle(1000);

        main.getBottomNavView().setSelectedItemId(R.id.profile);
        AppRunner.idle(300);
        click(main, R.id.likes_container);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof LikedEventsFragment, 5000));
        assertTrue(waitText(main, name));
        AppRunner.clickText(main, name);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof EventDetailFragment, 5000));
        assertTrue(waitText(main, "Centro de Eventos Andradas"));
    }

    @Test
    public void eventGroupListsItsEventsAndOpensThem() {
        MainActivity main = start(R.id.home);
        assertTrue(waitText(main, "Circuito Riso Solto"));
        openGroup(main);
        assertTrue(AppRunner.texts(shown(main)).contains("Riso Solto em Belo Horizonte"));

        AppRunner.clickText(main, "Riso Solto em Curitiba");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof EventDetailFragment, 5000));
        assertTrue(waitText(main, "Auditório XV"));
    }

    @Test
    public void likedGroupReopenedShowsItLiked() {
        AppRunner.signIn(server, "ana@example.com", "senha123");
        MainActivity main = start(R.id.home);
        assertTrue(waitText(main, "Circuito Riso Solto"));
        openGroup(main);
        click(main, R.id.like_button);
        AppRunner.idle(1000);

        back(main);
        openGroup(main);
        ImageView heart = (ImageView) AppRunner.view(main, R.id.like_button);
        assertEquals(R.drawable.ic_liked_event, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void agenciesLeadToAnAgencyAndItsEvents() {
        MainActivity main = start(R.id.home);
        assertTrue(waitText(main, "Produtores"));
        click(main, R.id.agencies_description);
        assertTrue(AppRunner.idleUntil(() -> items(main, R.id.recycler_agency_list) == 4, 10_000));
        clickItem(main, R.id.recycler_agency_list, 1);

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof AgencyDetailFragment, 5000));
        assertTrue(waitText(main, "Palco Carioca"));
        assertTrue(waitText(main, JAZZ));
        AppRunner.clickText(main, JAZZ);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof EventDetailFragment, 5000));
        assertTrue(waitText(main, "Teatro da Praia"));
    }

    @Test
    public void followedAgencyAppearsInLikedAgenciesAndOpensItsPage() {
        AppRunner.signIn(server, "ana@example.com", "senha123");
        MainActivity main = start(R.id.home);
        assertTrue(waitText(main, "Produtores"));
        click(main, R.id.agencies_description);
        assertTrue(AppRunner.idleUntil(() -> items(main, R.id.recycler_agency_list) == 4, 10_000));
        clickItem(main, R.id.recycler_agency_list, 2);
        assertTrue(waitText(main, "Riso Solto Eventos"));
        tap(main, AppRunner.view(main, R.id.like));
        AppRunner.idle(1000);

        main.getBottomNavView().setSelectedItemId(R.id.profile);
        AppRunner.idle(300);
        click(main, R.id.following_container);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof LikedAgenciesFragment, 5000));
        assertTrue(AppRunner.idleUntil(() -> items(main, R.id.recycler) == 2, 10_000));
        clickItem(main, R.id.recycler, 1);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof AgencyDetailFragment, 5000));
        assertTrue(waitText(main, "Riso Solto Eventos"));
    }

    @Test
    public void pushNotificationOpensItsEvent() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launcher.putExtra("fromNotification", true).putExtra("eventId", "2").putExtra("isGroup", false);
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        AppRunner.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 8000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof EventDetailFragment, 8000));
        assertTrue(waitText(main, JAZZ));
    }

    // ---- helpers

    private static MainActivity start(int tab) {
        MainActivity main = (MainActivity) AppRunner.launch();
        main.getBottomNavView().setSelectedItemId(tab);
        AppRunner.idle(300);
        return main;
    }

    /** Opens the city filter's sheet from the Events tab. */
    private static DialogFragment citySheet(MainActivity main) {
        click(main, R.id.button_city_filter);
        return (DialogFragment) AppRunner.screen(main).getChildFragmentManager().findFragmentByTag("LocationFilterFragment");
    }

    /** Opens the Riso Solto group from the home's list and waits for its events. */
    private static void openGroup(MainActivity main) {
        AppRunner.clickText(main, "Circuito Riso Solto");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof EventGroupDetailFragment, 5000));
        assertTrue(waitText(main, "Riso Solto em Curitiba"));
    }

    private static void openEvent(MainActivity main, String name) {
        assertTrue(waitText(main, name));
        AppRunner.clickText(main, name);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof EventDetailFragment
                && AppRunner.view(main, R.id.event_name) != null
                && name.equals(((TextView) AppRunner.view(main, R.id.event_name)).getText().toString()), 8000));
    }

    private static View shown(MainActivity main) {
        Fragment screen = AppRunner.screen(main);
        return screen == null || screen.getView() == null ? main.getWindow().getDecorView() : screen.getView();
    }

    private static boolean waitText(MainActivity main, String text) {
        return AppRunner.idleUntil(() -> AppRunner.texts(shown(main)).contains(text), 10_000);
    }

    private static void type(MainActivity main, String text) {
        AppRunner.idle(300);
        ((EditText) AppRunner.view(main, R.id.search_view)).setText(text);
    }

    /** Taps the view with the id on the screen shown. */
    private static void click(MainActivity main, int id) {
        AppRunner.view(main, id).performClick();
        AppRunner.idle(200);
    }

    /** Touches the middle of the view, as a finger does, through the window. */
    private static void tap(MainActivity main, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        AppRunner.idle(200);
    }

    private static void back(MainActivity main) {
        main.getOnBackPressedDispatcher().onBackPressed();
        AppRunner.idle(300);
    }

    private static int items(MainActivity main, int id) {
        RecyclerView list = (RecyclerView) AppRunner.view(main, id);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Taps the row at the position of a list (or of a pager's inner list). */
    private static void clickItem(MainActivity main, int id, int position) {
        View list = AppRunner.view(main, id);
        RecyclerView recycler = list instanceof RecyclerView ? (RecyclerView) list
                : (RecyclerView) ((ViewGroup) list).getChildAt(0);
        AppRunner.idleUntil(() -> recycler.findViewHolderForAdapterPosition(position) != null, 5000);
        View row = recycler.findViewHolderForAdapterPosition(position).itemView;
        clickables(row).get(0).performClick();
        AppRunner.idle(200);
    }

    private static List<View> clickables(View root) {
        List<View> out = new ArrayList<>();
        if (root.isShown() && root.hasOnClickListeners()) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(clickables(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }
}


package com.jalneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.data.Config;
import com.data.DataApplication;
import com.data.DataApplicationKt;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalneno.ui.activity.GenericWebViewActivity;
import com.jalneno.ui.activity.MainActivity;
import com.jalneno.ui.fragment.DeleteUserAccountFragment;
import com.jalneno.ui.fragment.EditUserFragment;
import com.jalneno.ui.fragment.MyCardsFragment;
import com.jalneno.ui.fragment.NotificationSettingsFragment;
import com.jalneno.ui.fragment.ProfileFragment;
import com.jalneno.ui.fragment.WalletDepositBilletFragment;
import com.jalneno.ui.fragment.WalletDepositBilletFragmentArgs;
import com.jalneno.ui.fragment.WalletDepositFragment;
import com.jalneno.ui.fragment.WalletDepositPixFragment;
import com.jalneno.ui.fragment.WalletHistoryFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

import stubserver.StubServer;

/** The Profile tab's jobs, driven from the launcher through the real views, signed in as a seed user. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "pt-rBR")
public class ProfileJobsTest {

    private static StubServer server;
    private static int port;
    private String token;
    private MainActivity main;

    @BeforeClass
    public static void serve() {
        server = AppRunner.serve();
        port = URI.create(server.url()).getPort();
    }

    /** Each test starts from the seed. */
    @Before
    public void reseed() {
        server.stop();
        server = StubServer.start(port);
    }

    /** This test's screens stop listening, as a closed app's would, so later tests' events reach none of them. */
    @After
    public void close() {
        if (main != null) unregister(main);
        AppRunner.reset();
    }

    private static void unregister(MainActivity main) {
        EventBus bus = EventBus.getDefault();
        for (Fragment host : main.getSupportFragmentManager().getFragments()) {
            for (Fragment screen : host.getChildFragmentManager().getFragments()) {
                if (bus.isRegistered(screen)) bus.unregister(screen);
            }
        }
        if (bus.isRegistered(main)) bus.unregister(main);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void editAccountSavesCpfBirthDateCollegeAndGenderAndProfileShowsThem() {
        EditUserFragment edit = open("carla@example.com", "carla789", R.id.button_edit_profile, EditUserFragment.class);
        // The save sends no name, so the name is shown, not edited.
        assertFalse(edit.requireView().findViewById(R.id.edit_name_input).isEnabled());
        type(edit, R.id.edit_cpf_input, "12345678909");
        type(edit, R.id.edit_bornDate_input, "02/01/1999");
        click(edit, R.id.edit_college_input);
        assertTrue(AppRunner.idleUntil(() -> collegeList(edit) != null && collegeList(edit).getChildCount() == 3, 5000));
        collegeList(edit).getChildAt(1).performClick();
        AppRunner.idle(300);
        click(edit, R.id.edit_gender_spinner);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        assertEquals("Universidade Federal Litorânea", text(edit, R.id.edit_college_input));
        assertEquals("Não Binário", text(edit, R.id.edit_gender_spinner));

        click(edit, R.id.floating_button);

        ProfileFragment profile = await(ProfileFragment.class);
        JsonObject user = get("users").getAsJsonObject("result");
        assertEquals("12345678909", user.get("cpf").getAsString());
        assertEquals("Não binário", user.getAsJsonObject("gender").get("name").getAsString());
        assertEquals("Universidade Federal Litorânea", user.getAsJsonObject("college").get("displayed_name").getAsString());
        assertEquals("1999-01-02 00:00:00", user.get("date_birth").getAsString());
        assertTrue(texts().contains("Dados atualizados com sucesso."));
        assertEquals("Carla Dias", text(profile, R.id.profile_name));
        EditUserFragment again = go(profile, R.id.button_edit_profile, EditUserFragment.class);
        assertEquals("Universidade Federal Litorânea", text(again, R.id.edit_college_input));
        assertEquals("12345678909", text(again, R.id.edit_cpf_input));
        assertFalse(again.requireView().findViewById(R.id.edit_cpf_input).isEnabled());
    }

    @Test
    public void anInvalidCpfIsRefusedBeforeAnyRequest() {
        EditUserFragment edit = open("carla@example.com", "carla789", R.id.button_edit_profile, EditUserFragment.class);
        type(edit, R.id.edit_cpf_input, "12345678900");
        type(edit, R.id.edit_bornDate_input, "02/01/1999");

        click(edit, R.id.floating_button);
        AppRunner.idle(500);

        assertEquals("CPF inválido.", ((TextInputLayout) edit.requireView().findViewById(R.id.edit_cpf_container)).getError());
        assertTrue(screen() instanceof EditUserFragment);
        assertTrue(get("users").getAsJsonObject("result").get("cpf").isJsonNull());
    }

    @Test
    public void deletingTheAccountSchedulesItAndShowsTheDate() {
        DeleteUserAccountFragment delete = open("ana@example.com", "senha123", R.id.button_delete_account,
                DeleteUserAccountFragment.class);
        click(delete, R.id.delete_account_button);
        button(WhichButton.POSITIVE);

        assertTrue(AppRunner.idleUntil(() -> texts().contains("Conta excluída"), 5000));
        String deletedAt = get("users").getAsJsonObject("result").getAsJsonObject("user_delete").get("deleted_at").getAsString();
        String shown = deletedAt.substring(8, 10) + "/" + deletedAt.substring(5, 7) + "/" + deletedAt.substring(0, 4)
                + " às " + deletedAt.substring(11, 16);
        assertTrue(texts().contains("Sua conta foi excluída em " + shown + "."));
        button(WhichButton.POSITIVE);
        ProfileFragment profile = await(ProfileFragment.class);
        DeleteUserAccountFragment again = go(profile, R.id.button_delete_account, DeleteUserAccountFragment.class);
        assertEquals(shown, text(again, R.id.text_bold));
        assertTrue(again.requireView().findViewById(R.id.recover_account_button).isShown());
        assertFalse(again.requireView().findViewById(R.id.delete_account_button).isShown());
    }

    @Test
    public void cancellingTheDeletionLeavesTheScreenUsable() {
        DeleteUserAccountFragment delete = open("ana@example.com", "senha123", R.id.button_delete_account,
                DeleteUserAccountFragment.class);
        click(delete, R.id.delete_account_button);
        button(WhichButton.NEGATIVE);

        assertTrue(delete.requireView().findViewById(R.id.delete_account_button).isEnabled());
        assertTrue(get("users").getAsJsonObject("result").get("user_delete").isJsonNull());
    }

    @Test
    public void aScheduledAccountIsRecovered() {
        DeleteUserAccountFragment delete = open("diego@example.com", "diego321", R.id.button_delete_account,
                DeleteUserAccountFragment.class);
        assertEquals("Recuperar conta", text(delete, R.id.title));

        click(delete, R.id.recover_account_button);

        assertTrue(AppRunner.idleUntil(() -> texts().contains("Exclusão da conta cancelada."), 5000));
        assertTrue(get("users").getAsJsonObject("result").get("user_delete").isJsonNull());
        button(WhichButton.POSITIVE);
        DeleteUserAccountFragment again = go(await(ProfileFragment.class), R.id.button_delete_account,
                DeleteUserAccountFragment.class);
        assertTrue(again.requireView().findViewById(R.id.delete_account_button).isShown());
        assertFalse(again.requireView().findViewById(R.id.recover_account_button).isShown());
    }

    @Test
    public void myCardsListsTheSavedCardsAndDeletesOneAfterTheConfirmation() {
        MyCardsFragment cards = open("ana@example.com", "senha123", R.id.button_my_cards, MyCardsFragment.class);
        RecyclerView list = cards.requireView().findViewById(R.id.recycler_my_cards_list);
        assertTrue(AppRunner.idleUntil(() -> list.getChildCount() == 2, 5000));
        assertTrue(texts().containsAll(List.of("**** **** **** 1111", "**** **** **** 0002")));

        list.getChildAt(0).performClick();
        button(WhichButton.POSITIVE);

        assertTrue(AppRunner.idleUntil(() -> get("users/my-cards").getAsJsonArray("result").size() == 1, 5000));
        assertTrue(AppRunner.idleUntil(() -> list.getChildCount() == 1, 5000));
        assertFalse(texts().contains("**** **** **** 1111"));
        assertTrue(texts().contains("**** **** **** 0002"));
    }

    @Test
    public void aCardIsKeptWhenTheConfirmationIsDeclined() {
        MyCardsFragment cards = open("ana@example.com", "senha123", R.id.button_my_cards, MyCardsFragment.class);
        RecyclerView list = cards.requireView().findViewById(R.id.recycler_my_cards_list);
        assertTrue(AppRunner.idleUntil(() -> list.getChildCount() == 2, 5000));

        list.getChildAt(0).performClick();
        button(WhichButton.NEGATIVE);
        AppRunner.idle(500);

        assertEquals(2, list.getChildCount());
        assertEquals(2, get("users/my-cards").getAsJsonArray("result").size());
    }

    @Test
    public void notificationSettingsOpenFromTheProfileGraph() {
        ProfileFragment profile = open("ana@example.com", "senha123", 0, ProfileFragment.class);

        NavHostFragment.findNavController(profile).navigate(R.id.notificationSettingsScreen);

        await(NotificationSettingsFragment.class);
        assertFalse(main.getBottomNavView().isShown());
    }

    @Test
    public void walletDepositByBilletShowsTheBarcodeToCopyAndShare() {
        WalletDepositFragment deposit = open("ana@example.com", "senha123", R.id.button_deposit, WalletDepositFragment.class);
        depositOf(deposit, "10000", R.id.deposit_billet_option);

        WalletDepositBilletFragment billet = await(WalletDepositBilletFragment.class);
        String barcode = serverOrder(billet).getAsJsonArray("billets").get(0).getAsJsonObject().get("barcode").getAsString();
        assertEquals(barcode, text(billet, R.id.billet_barcode));
        assertEquals("100,00", text(billet, R.id.billet_value));
        click(billet, R.id.button_copy_code);
        assertEquals(barcode, clipboard());
        assertEquals("Código copiado!", text(billet, R.id.page_title));
        click(billet, R.id.button_share);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(barcode, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void walletDepositByPixShowsTheQrCodeAndCopiesIt() {
        WalletDepositFragment deposit = open("ana@example.com", "senha123", R.id.button_deposit, WalletDepositFragment.class);
        depositOf(deposit, "25050", R.id.deposit_pix_option);

        WalletDepositPixFragment pix = await(WalletDepositPixFragment.class);
        String code = serverOrder(pix).getAsJsonArray("order_installments").get(0).getAsJsonObject()
                .getAsJsonArray("pixs").get(0).getAsJsonObject().get("url").getAsString();
        assertEquals("250,50", text(pix, R.id.deposit_value));
        assertNotNull(((ImageView) pix.requireView().findViewById(R.id.qrcode)).getDrawable());
        click(pix, R.id.button_copy_code);
        assertEquals(code, clipboard());
    }

    @Test
    public void anEmptyOrZeroDepositAmountIsRefused() {
        WalletDepositFragment deposit = open("ana@example.com", "senha123", R.id.button_deposit, WalletDepositFragment.class);
        View next = deposit.requireView().findViewById(R.id.floating_button);
        assertFalse(next.isEnabled());

        type(deposit, R.id.value, "0");
        assertFalse(next.isEnabled());
        type(deposit, R.id.value, "");
        assertFalse(next.isEnabled());
        type(deposit, R.id.value, "5000");
        assertTrue(next.isEnabled());
    }

    @Test
    public void walletHistoryGroupsTheMovementsUnderDateHeadersWithANewDeposit() {
        signIn("ana@example.com", "senha123");
        JsonObject order = post("orders/wallet", "{\"amount\":80.0,\"user_address_id\":1,\"payment_type\":\"online_pix\"}")
                .getAsJsonObject("result");
        post("dev/orders/" + order.get("order_id").getAsInt() + "/pay", "{}");
        ProfileFragment profile = launch(ProfileFragment.class, 0);

        click(profile, R.id.button_wallet_more);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.wallet_history_item, 0);
        WalletHistoryFragment history = await(WalletHistoryFragment.class);

        RecyclerView list = history.requireView().findViewById(R.id.history_list);
        assertTrue(AppRunner.idleUntil(() -> list.getChildCount() == 4, 5000));
        List<String> texts = texts();
        int today = texts.indexOf("R$ 80,00");
        int before = texts.indexOf("R$ 150,00");
        assertTrue(today > 0 && before > today);
        assertTrue(list.getChildViewHolder(list.getChildAt(0)).getItemViewType() == 0);
        assertTrue(list.getChildViewHolder(list.getChildAt(2)).getItemViewType() == 0);
        assertEquals("230,00", text(history, R.id.amount_shown));
    }

    @Test
    public void revealBalanceShowsTheAmountTheServerHolds() {
        ProfileFragment profile = open("ana@example.com", "senha123", 0, ProfileFragment.class);
        assertFalse(profile.requireView().findViewById(R.id.amount_shown).isShown());

        click(profile, R.id.balance_title);

        assertTrue(profile.requireView().findViewById(R.id.amount_shown).isShown());
        assertEquals("150,00", text(profile, R.id.amount_shown));
        click(profile, R.id.balance_title);
        assertFalse(profile.requireView().findViewById(R.id.amount_shown).isShown());
    }

    @Test
    public void themeChoiceAppliesDarkThenLight() {
        ProfileFragment profile = open("ana@example.com", "senha123", 0, ProfileFragment.class);

        click(profile, R.id.button_theme);
        choose(1);
        assertTrue(AppRunner.idleUntil(() -> DataApplicationKt.getPrefs().getSelectedTheme() == 1, 5000));
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightMode(await(ProfileFragment.class)));

        click(await(ProfileFragment.class), R.id.button_theme);
        choose(0);
        assertTrue(AppRunner.idleUntil(() -> DataApplicationKt.getPrefs().getSelectedTheme() == 0, 5000));
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightMode(await(ProfileFragment.class)));
    }

    @Test
    public void socialLinksAndWebPagesOpen() {
        ProfileFragment profile = open("ana@example.com", "senha123", 0, ProfileFragment.class);
        click(profile, R.id.button_follow);
        listItem(1);
        assertEquals("http://instagram.com/_u/examplevendor", nextStarted().getDataString());
        click(profile, R.id.button_follow);
        listItem(0);
        assertEquals("https://www.facebook.com/examplevendor", nextStarted().getDataString());

        int[] buttons = {R.id.button_frequent_questions, R.id.button_terms_and_policy, R.id.button_contact};
        String[] urls = {Config.getFrequentQuestionsUrl(), Config.getTermsAndPolicyUrl(), Config.getContactUrl()};
        for (int i = 0; i < buttons.length; i++) {
            click(profile, buttons[i]);
            Intent page = nextStarted();
            assertEquals(GenericWebViewActivity.class.getName(), page.getComponent().getClassName());
            GenericWebViewActivity web = org.robolectric.Robolectric.buildActivity(GenericWebViewActivity.class, page).setup().get();
            assertEquals(urls[i], shadowOf((android.webkit.WebView) web.findViewById(R.id.webview_generic)).getLastLoadedUrl());
        }
    }

    @Test
    public void contactPageKeepsJavaScriptWhenItIsRecreated() {
        ProfileFragment profile = open("ana@example.com", "senha123", 0, ProfileFragment.class);
        click(profile, R.id.button_contact);
        org.robolectric.android.controller.ActivityController<GenericWebViewActivity> web =
                org.robolectric.Robolectric.buildActivity(GenericWebViewActivity.class, nextStarted()).setup();
        assertTrue(((android.webkit.WebView) web.get().findViewById(R.id.webview_generic)).getSettings().getJavaScriptEnabled());

        web.recreate();

        assertTrue(((android.webkit.WebView) web.get().findViewById(R.id.webview_generic)).getSettings().getJavaScriptEnabled());
    }

    @Test
    public void appReviewAsksThePlayStoreAndIsSkippedWithoutIt() {
        ProfileFragment profile = open("ana@example.com", "senha123", 0, ProfileFragment.class);
        org.robolectric.shadows.ShadowLog.setLoggable("PlayCore", android.util.Log.VERBOSE);
        org.robolectric.shadows.ShadowLog.clear();

        click(profile, R.id.button_review);

        // The review service is the Play Store's: none here, so the request fails and the code skips the review.
        assertTrue(AppRunner.idleUntil(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(l -> l.msg.contains("Play Store app is either not installed")), 5000));
        assertTrue(profile.isResumed());
    }

    @Test
    public void logoutAfterTheConfirmationShowsTheSignedOutProfile() {
        ProfileFragment profile = open("ana@example.com", "senha123", 0, ProfileFragment.class);

        click(profile, R.id.button_logout);
        button(WhichButton.POSITIVE);

        assertNull(CustomApplication.application.getUser());
        assertTrue(profile.requireView().findViewById(R.id.button_login).isShown());
        assertFalse(profile.requireView().findViewById(R.id.black_coin_card).isShown());
    }

    // ---- helpers

    private static int nightMode(Fragment screen) {
        return screen.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    /** Signs in as a seed user, starts the app, opens the Profile tab and taps the given button there (0: none). */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T open(String email, String password, int button, Class<T> screen) {
        signIn(email, password);
        return launch(screen, button);
    }

    private void signIn(String email, String password) {
        JsonObject reply = post("users/login", "{\"user\":\"" + email + "\",\"password\":\"" + password + "\"}");
        token = reply.getAsJsonObject("result").get("token").getAsString();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T launch(Class<T> screen, int button) {
        String stored = token;
        DataApplication.prefs.setUserToken(stored);
        DataApplicationKt.getPrefs().setUserToken(stored);
        AppRunner.idleUntil(() -> stored.equals(DataApplication.prefs.getUserToken())
                && stored.equals(DataApplicationKt.getPrefs().getUserToken()), 5000);
        main = (MainActivity) AppRunner.launch();
        // A theme change recreates the activity (and those of earlier tests): the screens are then looked up in
        // the one that replaces this test's.
        main.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private boolean replacing;
            @Override public void onActivityCreated(Activity a, Bundle b) { if (replacing) main = (MainActivity) a; replacing = false; }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { replacing = a == main; }
        });
        token = DataApplicationKt.getPrefs().getUserToken();
        main.getBottomNavView().setSelectedItemId(R.id.profile);
        ProfileFragment profile = await(ProfileFragment.class);
        AppRunner.idle(300);
        return button == 0 ? (T) profile : go(profile, button, screen);
    }

    private <T extends Fragment> T go(Fragment from, int button, Class<T> screen) {
        click(from, button);
        return await(screen);
    }

    /** Types the amount, continues, and picks the option in the sheet that follows. */
    private void depositOf(WalletDepositFragment deposit, String cents, int option) {
        type(deposit, R.id.value, cents);
        click(deposit, R.id.floating_button);
        assertTrue(AppRunner.idleUntil(() -> deposit.getChildFragmentManager().findFragmentByTag("WalletDepositOptionsFragment") != null
                && deposit.getChildFragmentManager().findFragmentByTag("WalletDepositOptionsFragment").getView() != null, 5000));
        View sheet = deposit.getChildFragmentManager().findFragmentByTag("WalletDepositOptionsFragment").requireView();
        ((RadioButton) sheet.findViewById(option)).setChecked(true);
        sheet.findViewById(R.id.floating_button).performClick();
    }

    /** The deposit order as the stand-in keeps it, found by the id the screen was handed. */
    private JsonObject serverOrder(Fragment screen) {
        int id = WalletDepositBilletFragmentArgs.fromBundle(screen.requireArguments()).getOrderResult().getOrderId();
        return get("orders/" + id).getAsJsonObject("result");
    }

    /** The screen shown in the Profile tab's navigation host. */
    private Fragment screen() {
        Fragment host = main.getSupportFragmentManager().findFragmentByTag("BottomNavManager#4");
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T await(Class<T> type) {
        assertTrue("no " + type.getSimpleName() + " in " + screen(), AppRunner.idleUntil(
                () -> type.isInstance(screen()) && screen().isResumed(), 10_000));
        AppRunner.idle(300);
        return (T) screen();
    }

    private static void click(Fragment screen, int id) {
        screen.requireView().findViewById(id).performClick();
        AppRunner.idle(300);
    }

    private static void type(Fragment screen, int id, String text) {
        ((EditText) screen.requireView().findViewById(id)).setText(text);
        AppRunner.idle(100);
    }

    private static String text(Fragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    private static RecyclerView collegeList(Fragment edit) {
        Fragment sheet = edit.getChildFragmentManager().findFragmentByTag("CollegeSelectFragment");
        return sheet == null || sheet.getView() == null ? null : sheet.getView().findViewById(R.id.college_list);
    }

    /** The texts of the screen and of the dialog on top of it. */
    private List<String> texts() {
        List<String> texts = AppRunner.texts(main);
        Dialog dialog = dialog();
        if (dialog != null) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void button(WhichButton which) {
        assertTrue(AppRunner.idleUntil(() -> dialog() != null, 5000));
        DialogActionExtKt.getActionButton(dialog(), which).performClick();
        AppRunner.idle(300);
    }

    /** The last dialog shown over this test's activity (a theme change also recreates earlier tests' ones). */
    private MaterialDialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof MaterialDialog && shown.get(i).isShowing()
                    && ((MaterialDialog) shown.get(i)).getWindowContext() == main) return (MaterialDialog) shown.get(i);
        }
        return null;
    }

    private void listItem(int position) {
        MaterialDialog dialog = dialog();
        RecyclerView items = DialogListExtKt.getRecyclerView(dialog);
        items.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        items.layout(0, 0, 1000, 2000);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRunner.idle(300);
    }

    /** Checks an item of a single-choice dialog and confirms it. */
    private void choose(int position) {
        DialogSingleChoiceExtKt.checkItem(dialog(), position);
        button(WhichButton.POSITIVE);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private JsonObject get(String path) {
        return call(HttpRequest.newBuilder(URI.create(server.url() + path)).GET());
    }

    private JsonObject post(String path, String body) {
        return call(HttpRequest.newBuilder(URI.create(server.url() + path)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body)));
    }

    private JsonObject call(HttpRequest.Builder request) {
        if (token != null) request.header("Authorization", "Bearer " + token);
        try {
            String body = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

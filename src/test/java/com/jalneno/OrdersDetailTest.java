package com.jalneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalneno.ui.activity.GenericWebViewActivity;
import com.jalneno.ui.activity.MainActivity;
import com.jalneno.ui.fragment.EventOrderDetailFragment;
import com.jalneno.ui.fragment.OrdersFragment;
import com.jalneno.ui.fragment.PixOrderDetailFragment;
import com.jalneno.ui.fragment.ProductOrdersFragment;
import com.jalneno.ui.fragment.StoreOrderDetailFragment;
import com.jalneno.ui.fragment.TicketDetailFragment;
import com.jalneno.ui.fragment.TicketOrdersFragment;
import com.jalneno.ui.fragment.TicketTransferFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The Orders tab's detail screens, driven from the start through their views against the stand-in
 * server: Ana holds two tickets of an approved order; Carla holds tickets of a billet order, a Pix
 * order and an order under antifraud analysis (seed.json), and receives Ana's transfer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrdersDetailTest {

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
    public void ticketDetailShowsEachTicketWithItsQrCodeFullScreenWithTheScreenBright() throws Exception {
        MainActivity main = ordersTab("ana@example.com", "senha123");
        ViewPager2 pager = openTicket(main, 0);
        String code = serverTicket("ana@example.com", "senha123", 0).get("qrcode").getAsString();

        assertEquals(2, pager.getAdapter().getItemCount());
        View page = page(pager, 0);
        assertTrue(AppRunner.texts(page).contains("Festival Aurora de Verão"));
        assertEquals(code, decode(page.findViewById(R.id.qrcode)));
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, main.getWindow().getAttributes().screenBrightness, 0f);

        page.findViewById(R.id.qrcode).performClick();
        Fragment detail = AppRunner.screen(main);
        assertTrue(AppRunner.idleUntil(() -> detail.getChildFragmentManager().findFragmentByTag("QR_CODE_DIALOG") != null, 3000));
        DialogFragment full = (DialogFragment) detail.getChildFragmentManager().findFragmentByTag("QR_CODE_DIALOG");
        assertEquals(code, decode(full.requireView().findViewById(R.id.ivQrCode)));

        main.onBackPressed();
        main.onBackPressed();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof OrdersFragment, 3000));
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, main.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void openedTicketsQrCodeLiesInsideTheScreen() {
        MainActivity main = ordersTab("ana@example.com", "senha123");
        View qrcode = page(openTicket(main, 0), 0).findViewById(R.id.qrcode);
        Rect window = new Rect();
        main.getWindow().getDecorView().getGlobalVisibleRect(window);
        Rect shown = new Rect();

        assertTrue(qrcode.isShown());
        assertTrue(qrcode.getHeight() > 0);
        assertTrue(qrcode.getGlobalVisibleRect(shown));
        assertEquals(qrcode.getHeight(), shown.height()); // not cut off by the pager
        assertTrue(shown + " in " + window, window.contains(shown));
    }

    @Test
    public void orderUnderAnalysisOpensItsAutoReviewLinkInTheWebView() throws Exception {
        MainActivity main = ordersTab("carla@example.com", "carla789");
        page(openTicket(main, 0), 0).findViewById(R.id.button_accelerate_analysis).performClick();

        assertTrue(AppRunner.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GenericWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(server.url() + "checkout/904", started.getStringExtra("URL_TO_OPEN"));
    }

    @Test
    public void ticketIsTransferredByEmailAndTheTransferIsUndone() throws Exception {
        MainActivity main = ordersTab("ana@example.com", "senha123");
        ViewPager2 pager = openTicket(main, 0);
        int ticketId = serverTicket("ana@example.com", "senha123", 0).get("id").getAsInt();

        openTransfer(main, pager, "carla@example.com");
        confirm();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page(pager, 0)).contains("Transferido para carla@example.com"), 5000));
        JsonArray carlas = call("GET", "orders", token("carla@example.com", "carla789"), null).getAsJsonArray("result");
        JsonObject received = carlas.get(carlas.size() - 1).getAsJsonObject().getAsJsonArray("tickets").get(0).getAsJsonObject();
        assertEquals(ticketId, received.get("id").getAsInt());
        assertTrue(received.get("is_owner").getAsBoolean());

        page(pager, 0).findViewById(R.id.button_transfer_back).performClick();
        confirm();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page(pager, 0)).contains("Ingresso devolvido"), 5000));
        JsonObject back = serverTicket("ana@example.com", "senha123", 0);
        assertEquals(ticketId, back.get("id").getAsInt());
        assertTrue(back.get("is_owner").getAsBoolean());
    }

    @Test
    public void ticketReopenedAfterItsTransferShowsItTransferred() throws Exception {
        MainActivity main = ordersTab("ana@example.com", "senha123");
        openTransfer(main, openTicket(main, 0), "carla@example.com");
        confirm();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(main).contains("Transferido para carla@example.com"), 5000));
        main.onBackPressed();
        AppRunner.idle(1000); // the Orders tab's list comes again

        ViewPager2 pager = openTicket(main, 0);
        assertTrue(AppRunner.texts(page(pager, 0)).contains("Transferido para Carla Dias"));
        page(pager, 0).findViewById(R.id.button_transfer_back).performClick();
        confirm();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page(pager, 0)).contains("Ingresso devolvido"), 5000));
    }

    @Test
    public void theSecondTicketsTransferStartsUntransferredAfterTheFirstWasTransferred() throws Exception {
        MainActivity main = ordersTab("ana@example.com", "senha123");
        ViewPager2 pager = openTicket(main, 0);
        openTransfer(main, pager, "carla@example.com");
        confirm();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page(pager, 0)).contains("Transferido para carla@example.com"), 5000));

        TicketTransferFragment sheet = transferSheet(main, page(pager, 1));
        AppRunner.idle(200);
        assertFalse(AppRunner.texts(page(pager, 1)).contains("Transferido para carla@example.com"));
        assertTrue(serverTicket("ana@example.com", "senha123", 1).get("is_owner").getAsBoolean());

        sheet.dismiss();
        page(pager, 0).findViewById(R.id.button_transfer_back).performClick();
        confirm();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page(pager, 0)).contains("Ingresso devolvido"), 5000));
    }

    @Test
    public void anEmailCorrectedByDeletingACharacterCanBeSent() {
        MainActivity main = ordersTab("ana@example.com", "senha123");
        View sheet = transferSheet(main, page(openTicket(main, 0), 0)).requireView();
        TextView email = sheet.findViewById(R.id.edit_email_input);

        AppRunner.type(email, "carla@example.comm");
        email.getEditableText().delete(email.length() - 1, email.length());

        assertEquals("carla@example.com", email.getText().toString());
        assertTrue(sheet.findViewById(R.id.send_button).isEnabled());
    }

    @Test
    public void transferToAnUnknownEmailIsRefusedUnderTheField() throws Exception {
        MainActivity main = ordersTab("ana@example.com", "senha123");
        TicketTransferFragment sheet = openTransfer(main, openTicket(main, 0), "ninguem@example.com");
        TextInputLayout field = sheet.requireView().findViewById(R.id.edit_email_container);

        assertTrue(AppRunner.idleUntil(() -> field.getError() != null, 5000));
        assertEquals("Não encontramos uma conta com este e-mail.", field.getError().toString());
        assertTrue(serverTicket("ana@example.com", "senha123", 0).get("is_owner").getAsBoolean());
    }

    @Test
    public void returningATicketThatWasNotTransferredIsRefused() throws Exception {
        MainActivity main = ordersTab("ana@example.com", "senha123");
        ViewPager2 pager = openTicket(main, 0);
        int ticketId = serverTicket("ana@example.com", "senha123", 1).get("id").getAsInt();

        ((TicketDetailFragment) AppRunner.screen(main)).presenter.onTransferBack(ticketId, 1);

        String refusal = "Não há transferência deste ingresso para desfazer.";
        assertTrue(AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(refusal), 5000));
        assertFalse(AppRunner.texts(page(pager, 1)).contains("Ingresso devolvido"));
    }

    @Test
    public void billetOrderListsItsInstallmentsGeneratesTheNextAndCopiesItsCode() throws Exception {
        MainActivity main = ordersTab("carla@example.com", "carla789");
        page(openTicket(main, 1), 0).findViewById(R.id.button_billet_order_details).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof EventOrderDetailFragment && rows(main) == 3, 5000));

        row(main, 1).findViewById(R.id.generate_installment).performClick();
        assertTrue(AppRunner.idleUntil(() -> rows(main) == 3
                && row(main, 1).findViewById(R.id.copy_content).getVisibility() == View.VISIBLE, 5000));
        row(main, 1).findViewById(R.id.copy_content).performClick();

        JsonObject order = call("GET", "orders/902", token("carla@example.com", "carla789"), null).getAsJsonObject("result");
        JsonObject billet = order.getAsJsonArray("order_installments").get(1).getAsJsonObject()
                .getAsJsonArray("billets").get(0).getAsJsonObject();
        assertEquals(billet.get("barcode").getAsString(), clipboard());
    }

    @Test
    public void pixOrderShowsItsPixCodeToCopy() throws Exception {
        MainActivity main = ordersTab("carla@example.com", "carla789");
        page(openTicket(main, 2), 0).findViewById(R.id.button_billet_order_details).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof PixOrderDetailFragment && rows(main) == 1, 5000));

        JsonObject order = call("GET", "orders/903", token("carla@example.com", "carla789"), null).getAsJsonObject("result");
        String pix = order.getAsJsonArray("order_installments").get(0).getAsJsonObject()
                .getAsJsonArray("pixs").get(0).getAsJsonObject().get("url").getAsString();
        assertEquals(pix, ((TextView) row(main, 0).findViewById(R.id.pix_code)).getText().toString());
        row(main, 0).findViewById(R.id.copy_content).performClick();
        assertEquals(pix, clipboard());
    }

    @Test
    public void storeOrderShowsItsProductsTotalsAndPickupQrCode() throws Exception {
        String token = AppRunner.signIn(server, "ana@example.com", "senha123");
        call("POST", "index.php?route=api/selling/cart/add", token,
                "{\"ticketeira_id\":1,\"store_id\":1,\"product_id\":51,\"quantity\":2}");
        int orderId = call("POST", "index.php?route=api/selling/order/add", token,
                "{\"ticketeira_id\":1,\"store_id\":1,\"payment_code\":\"cod\",\"shipping_code\":\"pickup.pickup\"}")
                .getAsJsonObject("result").get("order_id").getAsInt();
        MainActivity main = ordersTab();

        TabLayout tabs = (TabLayout) AppRunner.view(main, R.id.tab_layout);
        tabs.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the pager's scroll to the tab
        Fragment products = child(main, ProductOrdersFragment.class);
        RecyclerView list = products.requireView().findViewById(R.id.order_list_recycler);
        assertTrue(AppRunner.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000));
        assertTrue(AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 5000));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof StoreOrderDetailFragment
                && AppRunner.view(main, R.id.ordersDetailsContainer).getVisibility() == View.VISIBLE, 5000));
        View detail = AppRunner.screen(main).requireView();
        assertTrue(AppRunner.texts(detail).contains("Boné Aurora"));
        assertTrue(AppRunner.texts(detail).stream().anyMatch(t -> t.contains("99,80")));
        assertEquals("RETIRADA-" + orderId, decode(detail.findViewById(R.id.order_qr_code)));
    }

    @Test
    public void productsPageListsTheOrderWhoseReplyComesBeforeThePageResumes() throws Exception {
        String token = AppRunner.signIn(server, "ana@example.com", "senha123");
        call("POST", "index.php?route=api/selling/cart/add", token,
                "{\"ticketeira_id\":1,\"store_id\":1,\"product_id\":51,\"quantity\":1}");
        call("POST", "index.php?route=api/selling/order/add", token,
                "{\"ticketeira_id\":1,\"store_id\":1,\"payment_code\":\"cod\",\"shipping_code\":\"pickup.pickup\"}");
        MainActivity main = ordersTab();

        ViewPager2 pager = (ViewPager2) AppRunner.view(main, R.id.view_pager);
        // A finger swipes towards Produtos and stays down: the page is made as it comes in, and resumes once the pager settles.
        pager.beginFakeDrag();
        pager.fakeDragBy(-0.6f * pager.getWidth());
        Fragment products = child(main, ProductOrdersFragment.class);
        RecyclerView list = products.requireView().findViewById(R.id.order_list_recycler);
        assertTrue(AppRunner.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000));
        assertFalse(products.isResumed());

        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(products.isResumed());
        assertTrue(AppRunner.texts(list).toString(), AppRunner.texts(list).contains("Boné Aurora"));
    }

    // ---- driving the screens

    /** Launches the app signed in as the user and opens the Orders tab. */
    private static MainActivity ordersTab(String email, String password) {
        AppRunner.signIn(server, email, password);
        return ordersTab();
    }

    /** Launches the app, signed in already, and opens the Orders tab. */
    private static MainActivity ordersTab() {
        MainActivity main = (MainActivity) AppRunner.launch();
        main.getBottomNavView().setSelectedItemId(R.id.orders);
        AppRunner.idle(200);
        return main;
    }

    /** Taps the upcoming event at the position and returns the ticket pager of its detail. */
    private static ViewPager2 openTicket(MainActivity main, int position) {
        RecyclerView list = child(main, TicketOrdersFragment.class).requireView().findViewById(R.id.recycler_future_tickets_list);
        assertTrue(AppRunner.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 5000));
        list.scrollToPosition(position);
        assertTrue(AppRunner.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 3000));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.screen(main) instanceof TicketDetailFragment && AppRunner.screen(main).getView() != null, 5000));
        ViewPager2 pager = (ViewPager2) AppRunner.view(main, R.id.ticket_detail_pager);
        assertTrue(AppRunner.idleUntil(() -> page(pager, 0) != null, 3000));
        return pager;
    }

    /** Taps Transfer on the first ticket, types the e-mail and sends it. */
    private static TicketTransferFragment openTransfer(MainActivity main, ViewPager2 pager, String email) {
        TicketTransferFragment sheet = transferSheet(main, page(pager, 0));
        ((TextView) sheet.requireView().findViewById(R.id.edit_email_input)).setText(email);
        sheet.requireView().findViewById(R.id.send_button).performClick();
        return sheet;
    }

    /** Taps Transfer on the ticket's page and returns the sheet that opens. */
    private static TicketTransferFragment transferSheet(MainActivity main, View page) {
        page.findViewById(R.id.button_transfer).performClick();
        Fragment detail = AppRunner.screen(main);
        assertTrue(AppRunner.idleUntil(() -> detail.getChildFragmentManager().findFragmentByTag("TicketTransferFragment") != null, 3000));
        AppRunner.idle(100);
        return (TicketTransferFragment) detail.getChildFragmentManager().findFragmentByTag("TicketTransferFragment");
    }

    /** Answers yes to the question the screen asks. */
    private static void confirm() {
        assertTrue(AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE).performClick();
    }

    private static Fragment child(MainActivity main, Class<? extends Fragment> type) {
        Fragment orders = AppRunner.screen(main);
        assertTrue(orders instanceof OrdersFragment);
        assertTrue(AppRunner.idleUntil(() -> orders.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance), 3000));
        return orders.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private static View page(ViewPager2 pager, int index) {
        pager.setCurrentItem(index, false);
        AppRunner.idle(50);
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(index);
        return holder == null ? null : holder.itemView;
    }

    private static int rows(MainActivity main) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) AppRunner.view(main, R.id.recycler)).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static View row(MainActivity main, int index) {
        RecyclerView list = (RecyclerView) AppRunner.view(main, R.id.recycler);
        AppRunner.idle(50);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Reads the QR code an image view shows. */
    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    // ---- the stand-in server's side

    /** The user's ticket at the index in the first upcoming event, as the server lists it. */
    private static JsonObject serverTicket(String email, String password, int index) throws Exception {
        JsonArray events = call("GET", "orders", token(email, password), null).getAsJsonArray("result");
        return events.get(0).getAsJsonObject().getAsJsonArray("tickets").get(index).getAsJsonObject();
    }

    /** Signs in for a call of the test's own, leaving the app's stored token as it is. */
    private static String token(String email, String password) throws Exception {
        JsonObject reply = call("POST", "users/login", null, "{\"user\":\"" + email + "\",\"password\":\"" + password + "\"}");
        return reply.getAsJsonObject("result").get("token").getAsString();
    }

    private static JsonObject call(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/json").header("key", "test").header("username", "test")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) request.header("Authorization", "Bearer " + token);
        String reply = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(reply).getAsJsonObject();
    }
}

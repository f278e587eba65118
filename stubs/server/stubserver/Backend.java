/*
 * Routes each call by endpoint name through the api map, which the constructor fills, to a handler
 * that reads the Request's JSON body or multipart parts and answers with an envelope from ok,
 * refuse or result. Accounts, fingerprint orders, pendant orders, urn orders, tokens and uploaded
 * files live only in this object's fields, while the catalogue and urn list are read once and
 * never changed. Seed accounts pass through register just as app sign-ups do, and a refused seed
 * stops construction with an IllegalStateException. Ownership checks go through account and owns,
 * which match an order by dealer_id for a dealer account and by its funeral home field otherwise.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's REST server: the work behind each endpoint, on in-memory state seeded from
 * stubs/server/data. Every answer carries "error" ({error_data, error_msg}; 0 = success).
 * The catalogue's product pictures are plain generated squares; the photo-edit "enhancement" hands
 * back the uploaded image unchanged.
 */
class Backend {

    static final Gson GSON = new Gson();
    private static final String[] ACCOUNT_FIELDS = {"business_name", "first_name", "last_name", "email", "phone",
            "password", "address_line_1", "address_line_2", "city", "state", "country", "zipcode"};
    private static final String[] CASE_FIELDS = {"case_number", "decedent_first_name", "decedent_middle_name",
            "decedent_last_name", "gender", "date_of_birth", "date_of_death", "time_of_death", "place_of_death",
            "funeral_home", "finger_name", "note", "authorized_by_name", "authorized_by_relationship"};
    private static final String[] LINE_TEXTS = {"color", "engraving_line1", "engraving_line2", "engraving_line3"};

    final List<JsonObject> accounts = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> pendantOrders = new ArrayList<>();
    final List<JsonObject> urnOrders = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, String> fcmTokens = new LinkedHashMap<>();
    final Map<String, String> resetTokens = new HashMap<>();
    final Map<String, byte[]> photos = new LinkedHashMap<>();
    final Map<String, Function<Request, JsonObject>> api = new HashMap<>();
    int latestVersionCode = 20;
    private final JsonObject catalog;
    private final JsonArray urns;
    private int imageIds, pendantOrderIds;
    private final Random random = new Random();

    Backend(Path data) throws IOException {
        JsonObject seed = read(data.resolve("accounts.json"));
        for (JsonElement e : seed.getAsJsonArray("dealers")) check(register(e.getAsJsonObject(), true));
        for (JsonElement e : seed.getAsJsonArray("funeral_homes")) check(register(e.getAsJsonObject(), false));
        catalog = read(data.resolve("catalog.json"));
        urns = read(data.resolve("urns.json")).getAsJsonArray("urns");

        api.put("checkAppVersion", this::checkAppVersion);
        api.put("userRegistration", r -> register(r.body, false));
        api.put("checkEmailCall", r -> taken("email", r.body));
        api.put("checkPhoneCall", r -> taken("phone", r.body));
        api.put("userlogin", this::login);
        api.put("forgotPassword", this::forgotPassword);
        api.put("resetPassword", this::resetPassword);
        api.put("changePassword", this::changePassword);
        api.put("getProfileDetail", this::profile);
        api.put("getDealerProfile", this::profile);
        api.put("sendFeedback", this::sendFeedback);
        api.put("saveFcmToken", this::saveFcmToken);
        api.put("saveOrder", r -> saveOrder(r, false));
        api.put("dealerSaveOrder", r -> saveOrder(r, true));
        api.put("uploadImage", this::uploadImage);
        api.put("getSavedOrderList", r -> orderList(r, o -> true));
        api.put("getOrderList", r -> orderList(r, o -> o.get("status").getAsInt() >= 3));
        api.put("getOrderDetail", this::orderDetail);
        api.put("getFingerprintImages", this::fingerprintImages);
        api.put("submitOrder", this::submitOrder);
        api.put("getFuneralHomesList", this::funeralHomes);
        api.put("getFuneralHomeDetail", this::funeralHomeDetail);
        api.put("getCategoryList", this::categories);
        api.put("getProductList", this::products);
        api.put("getPendantList", this::pendantTypes);
        api.put("getPendantColorList", this::colors);
        api.put("createOrder", this::createOrder);
        api.put("getUrnList", r -> page(ok(), "urnList", list(urns), r.body));
        api.put("searchUrn", r -> page(ok(), "urnList", urnsTitled(str(r.body, "title")), r.body));
        api.put("getSuggestions", this::suggestions);
        api.put("placeUrnOrder", r -> placeUrnOrder(r, false));
        api.put("placeDealerUrnOrder", r -> placeUrnOrder(r, true));
        api.put("getUrnOrderList", this::urnOrderList);
        api.put("getUrnOrderDetail", this::urnOrderDetail);
    }

    /** One call: the domain it came in on, its JSON body or its multipart parts. */
    static final class Request {
        final boolean dealer;
        final JsonObject body;
        final Map<String, Part> parts;

        Request(boolean dealer, JsonObject body, Map<String, Part> parts) {
            this.dealer = dealer;
            this.body = body;
            this.parts = parts;
        }

        String text(String name) {
            Part p = parts.get(name);
            return p == null ? "" : new String(p.data, StandardCharsets.UTF_8);
        }
    }

    static final class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    // ---- start and accounts

    private JsonObject checkAppVersion(Request r) {
        return toInt(str(r.body, "app_version")) < latestVersionCode
                ? refuse("A new version of the app is available. Please update to continue.") : ok();
    }

    private JsonObject register(JsonObject form, boolean dealer) {
        if (str(form, "email").isEmpty() || str(form, "password").isEmpty()) return refuse("Email and password are required");
        if (find("email", str(form, "email")) != null) return refuse("This email is already registered");
        if (find("phone", str(form, "phone")) != null) return refuse("This phone number is already registered");
        JsonObject a = new JsonObject();
        for (String k : ACCOUNT_FIELDS) a.addProperty(k, str(form, k));
        String id = String.valueOf(accounts.stream().filter(x -> isDealer(x) == dealer).count() + 1);
        a.addProperty(dealer ? "dealer_id" : "funeral_home_id", id);
        if (!dealer) a.addProperty("dealer_id", str(form, "referal_code")); // the referral code is the dealer's id
        a.addProperty("is_funeralhome", dealer ? 1 : 0);
        a.addProperty("status", 1);
        a.addProperty("created", now());
        accounts.add(a);
        return ok();
    }

    private JsonObject taken(String field, JsonObject body) {
        JsonObject flag = new JsonObject();
        flag.addProperty("check_email_phone_flag", find(field, str(body, field)) == null ? 0 : 1);
        JsonObject out = ok();
        out.add("funeralHomeResult", flag);
        return out;
    }

    private JsonObject login(Request r) {
        JsonObject a = find("email", str(r.body, "email"));
        if (a == null) return refuse("No account is registered with this email");
        if (!str(a, "password").equals(str(r.body, "password"))) return refuse("Incorrect password");
        a.addProperty("access_token", UUID.randomUUID().toString());
        JsonObject out = ok();
        out.add("userDetailsResponse", one(user(a)));
        out.addProperty("is_funeralhome", a.get("is_funeralhome").getAsInt());
        if (isDealer(a)) out.addProperty("dealer_id", toInt(str(a, "dealer_id")));
        return out;
    }

    private JsonObject forgotPassword(Request r) {
        JsonObject a = find("email", str(r.body, "email"));
        if (a == null) return refuse("No account is registered with this email");
        String token = String.valueOf(100000 + random.nextInt(900000));
        resetTokens.put(str(a, "email").toLowerCase(), token);
        System.out.println("[stub server] password reset token for " + str(a, "email") + ": " + token);
        return ok();
    }

    private JsonObject resetPassword(Request r) {
        JsonObject a = find("email", str(r.body, "email"));
        String token = a == null ? null : resetTokens.get(str(a, "email").toLowerCase());
        if (token == null || !token.equals(str(r.body, "secure_token"))) return refuse("Invalid or expired reset token");
        if (str(r.body, "new_password").isEmpty()) return refuse("Enter a new password");
        a.addProperty("password", str(r.body, "new_password"));
        resetTokens.remove(str(a, "email").toLowerCase());
        return ok();
    }

    private JsonObject changePassword(Request r) {
        JsonObject a = account(r);
        if (a == null) return refuse("Account not found");
        if (!str(a, "password").equals(str(r.body, "old_password"))) return refuse("Old password is incorrect");
        if (str(r.body, "new_password").isEmpty()) return refuse("Enter a new password");
        a.addProperty("password", str(r.body, "new_password"));
        return ok();
    }

    private JsonObject profile(Request r) {
        JsonObject a = account(r);
        if (a == null) return refuse("Account not found");
        JsonObject out = ok();
        if (!isDealer(a)) {
            out.add("userDetailsResponse", one(user(a)));
        } else {
            JsonObject d = user(a);
            d.addProperty("created_timestamp", str(a, "created"));
            out.add("dealerList", one(d));
        }
        return out;
    }

    private JsonObject sendFeedback(Request r) {
        JsonObject a = account(r);
        if (a == null) return refuse("Account not found");
        if (str(r.body, "bug_details").trim().isEmpty()) return refuse("Please write your feedback");
        JsonObject f = new JsonObject();
        f.addProperty("email", str(a, "email"));
        f.addProperty("bug_details", str(r.body, "bug_details"));
        f.addProperty("status", toInt(str(r.body, "status")));
        f.addProperty("created", now());
        feedback.add(f);
        return ok();
    }

    private JsonObject saveFcmToken(Request r) {
        JsonObject a = account(r);
        if (a == null) return refuse("Account not found");
        fcmTokens.put(str(a, "email"), str(r.body, "fcm_token"));
        return ok();
    }

    // ---- fingerprint orders

    private JsonObject saveOrder(Request r, boolean byDealer) {
        JsonObject dealer = byDealer ? findAccount(true, str(r.body, "dealer_id")) : null;
        if (byDealer && dealer == null) return refuse("Dealer not found");
        JsonObject home = findAccount(false, str(r.body, "created_by_funeral_home"));
        if (home == null) return refuse(byDealer ? "Select a funeral home" : "Funeral home not found");
        JsonObject o = new JsonObject();
        o.addProperty("order_id", orders.size() + 1);
        for (String k : CASE_FIELDS) o.addProperty(k, str(r.body, k));
        o.addProperty("created_by_funeral_home", str(home, "funeral_home_id"));
        o.addProperty("dealer_id", byDealer ? str(dealer, "dealer_id") : "");
        o.addProperty("status", 1);
        o.addProperty("created_timestamp", now());
        o.addProperty("last_order_timestamp", "");
        o.addProperty("last_order_status", "");
        o.addProperty("finger_print_image", "");
        o.add("images", new JsonArray());
        orders.add(o);
        JsonObject out = ok();
        out.add("orderResult", view(o));
        return out;
    }

    private JsonObject uploadImage(Request r) {
        JsonObject o = order(r.text("order_id"));
        if (o == null) return refuse("Order not found");
        Part f = r.parts.get("finger_print_image");
        if (f == null || f.fileName == null || f.data.length == 0) return refuse("No image received");
        String name = f.fileName.substring(Math.max(f.fileName.lastIndexOf('/'), f.fileName.lastIndexOf('\\')) + 1);
        String id = str(o, "order_id");
        if (files.put(id + "/" + name, f.data) == null) {
            JsonObject image = new JsonObject();
            image.addProperty("fingerprint_image_id", String.valueOf(++imageIds));
            image.addProperty("finger_print_image", name);
            image.addProperty("created", now());
            image.addProperty("order_id", o.get("order_id").getAsInt());
            o.getAsJsonArray("images").add(image);
        }
        if (str(o, "finger_print_image").isEmpty()) o.addProperty("finger_print_image", name);
        return ok();
    }

    private JsonObject orderList(Request r, Predicate<JsonObject> filter) {
        JsonObject a = account(r);
        if (a == null) return refuse("Account not found");
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject o : orders) if (owns(a, o, "created_by_funeral_home") && filter.test(o)) own.add(view(o));
        Collections.reverse(own);
        return page(ok(), "orderList", own, r.body);
    }

    private JsonObject orderDetail(Request r) {
        JsonObject a = account(r);
        JsonObject o = order(str(r.body, "order_id"));
        if (a == null || o == null || !owns(a, o, "created_by_funeral_home")) return refuse("Order not found");
        JsonObject out = ok();
        out.add("orderList", one(view(o)));
        JsonArray placed = new JsonArray();
        for (JsonObject p : pendantOrders) if (p.get("order_id").equals(o.get("order_id"))) placed.add(p);
        out.add("pendantOrderLists", placed);
        out.add("fingerPrintList", o.getAsJsonArray("images"));
        return out;
    }

    private JsonObject fingerprintImages(Request r) {
        JsonObject o = order(str(r.body, "order_id"));
        if (o == null) return refuse("Order not found");
        JsonArray images = o.getAsJsonArray("images");
        JsonObject out = images.size() == 0 ? result(0, "No fingerprint images found") : ok();
        out.add("fingerPrintList", images);
        return out;
    }

    private JsonObject submitOrder(Request r) {
        if (!r.dealer) return refuse("Only a dealer can submit an order");
        JsonObject p = null;
        for (JsonObject x : pendantOrders)
            if (str(x, "order_id").equals(str(r.body, "order_id")) && str(x, "pendant_order_no").equals(str(r.body, "pendant_order_no"))) p = x;
        if (p == null) return refuse("Pendant order not found");
        if (p.get("status").getAsInt() != 3) return refuse("Only a placed order can be submitted");
        if (toInt(str(r.body, "status")) != 4) return refuse("Unknown order status");
        p.addProperty("status", 4);
        p.addProperty("remarks", str(r.body, "remarks"));
        JsonObject o = order(str(p, "order_id"));
        o.addProperty("status", 4);
        o.addProperty("last_order_status", "4");
        return ok();
    }

    // ---- funeral homes of a dealer

    private JsonObject funeralHomes(Request r) {
        JsonObject d = findAccount(true, str(r.body, "dealer_id"));
        if (d == null) return refuse("Dealer not found");
        List<JsonObject> homes = new ArrayList<>();
        for (JsonObject a : accounts) {
            if (isDealer(a) || !str(a, "dealer_id").equals(str(d, "dealer_id"))) continue;
            JsonObject h = new JsonObject();
            h.addProperty("funeral_home_id", toInt(str(a, "funeral_home_id")));
            h.addProperty("dealer_id", toInt(str(d, "dealer_id")));
            for (String k : new String[]{"business_name", "first_name", "last_name"}) h.addProperty(k, str(a, k));
            homes.add(h);
        }
        return page(ok(), "funeralHomelistResult", homes, r.body);
    }

    private JsonObject funeralHomeDetail(Request r) {
        JsonObject h = findAccount(false, str(r.body, "funeral_home_id"));
        if (h == null || !str(h, "dealer_id").equals(str(r.body, "dealer_id"))) return refuse("Funeral home not found");
        JsonObject d = user(h);
        d.addProperty("funeral_home_id", toInt(str(h, "funeral_home_id")));
        JsonObject out = ok();
        out.add("funeralHomelist", one(d));
        return out;
    }

    // ---- pendant catalogue and pendant orders

    private JsonObject categories(Request r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : list(catalog.getAsJsonArray("categories"))) {
            JsonObject v = c.deepCopy();
            v.addProperty("is_sub_category", v.getAsJsonArray("subCategoryList").size() > 0 ? "1" : "0");
            all.add(v);
        }
        return charges(page(ok(), "categoryList", all, r.body));
    }

    private JsonObject products(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : list(catalog.getAsJsonArray("products")))
            if (str(p, "category_id").equals(str(r.body, "category_id"))) found.add(product(p));
        return charges(page(ok(), "productList", found, r.body));
    }

    private JsonObject pendantTypes(Request r) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject c : list(catalog.getAsJsonArray("categories"))) {
            JsonObject t = new JsonObject();
            t.addProperty("pendant_type_id", str(c, "category_id"));
            t.addProperty("pendant_name", str(c, "category_name"));
            types.add(t);
        }
        return page(ok(), "pendantsList", types, r.body);
    }

    private JsonObject colors(Request r) {
        Map<String, JsonObject> colors = new LinkedHashMap<>();
        for (JsonObject p : list(catalog.getAsJsonArray("products"))) {
            if (!str(p, "category_id").equals(str(r.body, "category_id")) || colors.containsKey(str(p, "color"))) continue;
            JsonObject c = new JsonObject();
            c.addProperty("color", str(p, "color"));
            c.addProperty("product_id", p.get("product_id").getAsInt());
            c.addProperty("category_id", p.get("category_id").getAsInt());
            c.addProperty("ash_chamber", p.get("ash_chamber").getAsInt());
            c.addProperty("status", 1);
            colors.put(str(p, "color"), c);
        }
        return page(ok(), "colorList", new ArrayList<>(colors.values()), r.body);
    }

    private JsonObject createOrder(Request r) {
        JsonObject o = order(str(r.body, "order_id"));
        if (o == null) return refuse("Order not found");
        JsonArray lines = r.body.has("pendantOrderList") && r.body.get("pendantOrderList").isJsonArray()
                ? r.body.getAsJsonArray("pendantOrderList") : new JsonArray();
        if (lines.size() == 0) return refuse("Add at least one pendant to the order");
        JsonArray items = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = productById(str(line, "product_id"));
            if (p == null) return refuse("Unknown pendant " + str(line, "product_id"));
            JsonObject item = new JsonObject();
            item.addProperty("pendant_id", p.get("product_id").getAsInt());
            item.addProperty("pendant_name", str(p, "product_name"));
            for (String k : LINE_TEXTS) item.addProperty(k, str(line, k));
            item.addProperty("engraving", toInt(str(line, "engraving")));
            item.addProperty("engraving_charges", toDouble(str(line, "engraving_charges")));
            item.addProperty("ash_chamber", toInt(str(line, "ash_chamber")));
            item.addProperty("ash_chamber_charges", String.valueOf(toDouble(str(line, "ash_chamber_charges"))));
            item.addProperty("quantity", toInt(str(line, "quantity")));
            items.add(item);
        }
        int number = 1;
        for (JsonObject x : pendantOrders) if (x.get("order_id").equals(o.get("order_id"))) number++;
        JsonObject p = new JsonObject();
        p.addProperty("fingerprint_pendant_order_id", ++pendantOrderIds);
        p.addProperty("order_id", o.get("order_id").getAsInt());
        p.addProperty("pendant_order_no", number);
        p.addProperty("placed_by", toInt(str(r.body, "placed_by")));
        p.addProperty("user_id", str(r.body, "user_id"));
        p.addProperty("status", 3);
        p.addProperty("created", now());
        p.addProperty("delivery_address", str(r.body, "delivery_address"));
        p.addProperty("shipping_charges", toDouble(str(r.body, "shipping_charges")));
        p.addProperty("sub_total", toDouble(str(r.body, "sub_total")));
        p.addProperty("grand_total", toDouble(str(r.body, "grand_total")));
        p.add("order_status_list", new JsonArray());
        p.add("_listPendant", items);
        pendantOrders.add(p);
        o.addProperty("status", 3);
        o.addProperty("last_order_status", "3");
        o.addProperty("last_order_timestamp", str(p, "created"));
        return ok();
    }

    // ---- urns

    private JsonObject suggestions(Request r) {
        JsonArray titles = new JsonArray();
        for (JsonObject u : urnsTitled(str(r.body, "title"))) {
            JsonObject t = new JsonObject();
            t.addProperty("title", str(u, "title"));
            titles.add(t);
        }
        JsonObject out = ok();
        out.add("allSuggestion", titles);
        return out;
    }

    private JsonObject placeUrnOrder(Request r, boolean byDealer) {
        JsonObject u = r.body.has("urnOrder") ? r.body.getAsJsonObject("urnOrder") : new JsonObject();
        JsonObject dealer = byDealer ? findAccount(true, str(u, "dealer_id")) : null;
        if (byDealer && dealer == null) return refuse("Dealer not found");
        JsonObject home = findAccount(false, str(u, "funeral_home_id"));
        if (home == null) return refuse(byDealer ? "Select a funeral home" : "Funeral home not found");
        JsonArray items = r.body.has("urnOrderDetailsList") ? r.body.getAsJsonArray("urnOrderDetailsList") : new JsonArray();
        if (items.size() == 0) return refuse("The cart is empty");
        JsonArray lines = new JsonArray();
        int quantity = 0;
        double total = 0;
        for (JsonElement e : items) {
            JsonObject urn = urnById(str(e.getAsJsonObject(), "urn_id"));
            if (urn == null) return refuse("Unknown urn " + str(e.getAsJsonObject(), "urn_id"));
            int q = toInt(str(e.getAsJsonObject(), "quantity"));
            JsonObject line = new JsonObject();
            line.addProperty("urn_id", urn.get("urn_id").getAsInt());
            line.addProperty("title", str(urn, "title"));
            line.addProperty("quantity", q);
            line.addProperty("price", q * toDouble(str(urn, "price")));
            lines.add(line);
            quantity += q;
            total += q * toDouble(str(urn, "price"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("urn_order_id", urnOrders.size() + 1);
        o.addProperty("funeral_home_id", str(home, "funeral_home_id"));
        o.addProperty("dealer_id", byDealer ? str(dealer, "dealer_id") : "");
        for (String k : new String[]{"funeral_home_name", "person_name", "phone_number", "notes", "shipping_address"})
            o.addProperty(k, str(u, k));
        o.addProperty("status", 7);
        o.addProperty("created", now());
        o.addProperty("quantity", quantity);
        o.addProperty("price", total);
        o.add("lines", lines);
        urnOrders.add(o);
        return ok();
    }

    private JsonObject urnOrderList(Request r) {
        JsonObject a = account(r);
        if (a == null) return refuse("Account not found");
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject o : urnOrders) {
            if (!owns(a, o, "funeral_home_id")) continue;
            JsonObject v = o.deepCopy();
            v.remove("lines");
            own.add(v);
        }
        Collections.reverse(own);
        return page(ok(), "urnOrderList", own, r.body);
    }

    private JsonObject urnOrderDetail(Request r) {
        JsonObject a = account(r);
        JsonObject o = null;
        for (JsonObject x : urnOrders) if (str(x, "urn_order_id").equals(str(r.body, "urn_order_id"))) o = x;
        if (a == null || o == null || !owns(a, o, "funeral_home_id")) return refuse("Urn order not found");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"urn_order_id", "person_name", "phone_number", "notes", "shipping_address", "status"})
            d.add(k, o.get(k));
        d.addProperty("created_timestamp", str(o, "created"));
        JsonObject out = ok();
        out.add("urnOrderDetails", one(d));
        out.add("urnOrderList", o.getAsJsonArray("lines"));
        return out;
    }

    // ---- files

    byte[] file(String orderId, String name) {
        return files.get(orderId + "/" + name);
    }

    /** A plain square in a colour of its own for each catalogue picture the data file names. */
    byte[] productImage(String productId, String name) throws IOException {
        JsonObject p = productById(productId);
        if (p == null || !p.getAsJsonArray("images").contains(new JsonPrimitive(name))) return null;
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) image.setRGB(x, y, colour.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    String storePhoto(Part upload) {
        String name = "enhanced_" + (photos.size() + 1) + "_" + upload.fileName;
        photos.put(name, upload.data);
        return name;
    }

    // ---- helpers

    /** The signed-in account a request comes from: the dealer id on the dealer domain, else the funeral home id. */
    private JsonObject account(Request r) {
        if (r.dealer) return findAccount(true, str(r.body, "dealer_id"));
        String id = str(r.body, "funeral_home_id");
        return findAccount(false, id.isEmpty() ? str(r.body, "created_by_funeral_home") : id);
    }

    private static boolean owns(JsonObject account, JsonObject o, String homeKey) {
        return isDealer(account) ? str(o, "dealer_id").equals(str(account, "dealer_id"))
                : str(o, homeKey).equals(str(account, "funeral_home_id"));
    }

    private JsonObject find(String field, String value) {
        for (JsonObject a : accounts) if (!value.isEmpty() && str(a, field).equalsIgnoreCase(value.trim())) return a;
        return null;
    }

    private JsonObject findAccount(boolean dealer, String id) {
        for (JsonObject a : accounts)
            if (isDealer(a) == dealer && !id.isEmpty() && str(a, dealer ? "dealer_id" : "funeral_home_id").equals(id)) return a;
        return null;
    }

    private static boolean isDealer(JsonObject a) {
        return a.get("is_funeralhome").getAsInt() == 1;
    }

    /** The account as the app's User reads it: no password, and a funeral home without its dealer. */
    private static JsonObject user(JsonObject a) {
        JsonObject u = a.deepCopy();
        u.remove("password");
        if (!isDealer(a)) u.remove("dealer_id");
        return u;
    }

    private JsonObject order(String id) {
        for (JsonObject o : orders) if (str(o, "order_id").equals(id)) return o;
        return null;
    }

    private static JsonObject view(JsonObject order) {
        JsonObject v = order.deepCopy();
        v.remove("images");
        return v;
    }

    private JsonObject productById(String id) {
        for (JsonObject p : list(catalog.getAsJsonArray("products"))) if (str(p, "product_id").equals(id)) return p;
        return null;
    }

    private static JsonObject product(JsonObject p) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"product_id", "category_id", "product_name", "sell_price", "ash_chamber"}) v.add(k, p.get(k));
        JsonArray images = new JsonArray();
        int n = 0;
        for (JsonElement name : p.getAsJsonArray("images")) {
            JsonObject i = new JsonObject();
            i.addProperty("image_id", p.get("product_id").getAsInt() * 10 + ++n);
            i.addProperty("product_id", p.get("product_id").getAsInt());
            i.addProperty("image_path", name.getAsString());
            images.add(i);
        }
        v.add("productImageList", images);
        return v;
    }

    private JsonObject charges(JsonObject out) {
        out.add("chargeList", one(catalog.getAsJsonObject("charges")));
        return out;
    }

    private JsonObject urnById(String id) {
        for (JsonElement u : urns) if (str(u.getAsJsonObject(), "urn_id").equals(id)) return u.getAsJsonObject();
        return null;
    }

    private List<JsonObject> urnsTitled(String text) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : list(urns)) if (str(u, "title").toLowerCase().contains(text.trim().toLowerCase())) found.add(u);
        return found;
    }

    /** Page page_no (from 1) of no_of_items_per_page items, with the whole count as totalCount. */
    private static JsonObject page(JsonObject out, String key, List<JsonObject> all, JsonObject body) {
        int size = Math.max(1, toInt(str(body, "no_of_items_per_page"), all.size()));
        int from = (Math.max(1, toInt(str(body, "page_no"), 1)) - 1) * size;
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) items.add(all.get(i));
        out.add(key, items);
        out.addProperty("totalCount", String.valueOf(all.size()));
        return out;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : array) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    static JsonObject ok() {
        return result(0, "Success");
    }

    static JsonObject refuse(String message) {
        return result(1, message);
    }

    static JsonObject result(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error_data", code);
        error.addProperty("error_msg", message);
        JsonObject out = new JsonObject();
        out.add("error", error);
        return out;
    }

    private static void check(JsonObject result) {
        if (result.getAsJsonObject("error").get("error_data").getAsInt() != 0)
            throw new IllegalStateException("seed account refused: " + str(result.getAsJsonObject("error"), "error_msg"));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static int toInt(String s) {
        return toInt(s, 0);
    }

    private static int toInt(String s, int otherwise) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject read(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, JsonObject.class);
        }
    }
}

// Part of the backend stand-in (see Backend.java): the home tab's paths - clinics and doctors near me,
// the classify list, clinic and doctor details, following and signing doctors, clinic search - and the
// map vendor's district web API, over the seed data in home.json and per-user state in memory.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Backend.fail;
import static standin.Backend.ok;
import static standin.Backend.text;

/**
 * Serves the home tab's clinic, doctor, following and signing routes, which the constructor
 * registers on the Backend. The constructor reads the seed data once into clinic, doctor and
 * code-to-name maps, and current() gives null until an instance has been built. Clinic and doctor
 * lists keep the rows that pass the request's filters, measure each row's distance from the
 * caller's point, sort by rankType and return one page. Follows and signing requests live in
 * memory, keyed by the user's mobile, and answerSign changes a waiting request while holding the
 * backend's lock.
 */
public class HomeRoutes {
    private static HomeRoutes current;

    private final Backend backend;
    private final Seed seed;
    private final Map<String, Clinic> clinics = new LinkedHashMap<>();
    private final Map<String, Doctor> doctors = new LinkedHashMap<>();
    private final Map<String, String> typeNames = new HashMap<>();     // clinic type code -> name
    private final Map<String, String> officeNames = new HashMap<>();   // department code -> name
    private final Map<String, List<String>> follows = new HashMap<>(); // mobile -> doctor ids, latest first
    private final Map<String, List<Sign>> signs = new HashMap<>();     // mobile -> signing requests
    private int nextSignId = 1;

    static class Clinic {
        String clinicId, clinicName, classify, city, district, street, address, openingHours, clinicStatus,
                edtPhone, clinicIntroduce, headUrl;
        double lat, lon, price;
        int starLevel;
        List<String> offices = new ArrayList<>(), photos = new ArrayList<>();
    }

    static class Doctor {
        String doctorId, doctorName, office, positio, mobile, easeUserName, headUrl, education, introduced,
                selfDescription, speciality, authorizedType;
        List<String> clinicIds = new ArrayList<>();
        int starLevel;
        double price;
    }

    static class Seed {
        JsonArray classify, signPriceItems, districts;
        List<Clinic> clinics;
        List<Doctor> doctors;
    }

    /** A signing request: status "1" waiting for the doctor, "2" approved, "3" rejected; type "2" general, "3" family. */
    static class Sign {
        String id, doctorId, type, descr, status = "1", reason = "";
        long time = System.currentTimeMillis();
    }

    /** One row of a list near a point, with its distance in metres. */
    private static class Near<T> {
        final T item;
        final double distance, price;
        final int star;

        Near(T item, double distance, int star, double price) {
            this.item = item;
            this.distance = distance;
            this.star = star;
            this.price = price;
        }
    }

    HomeRoutes(Backend backend) {
        this.backend = backend;
        seed = new Gson().fromJson(backend.seed("home.json"), Seed.class);
        for (Clinic c : seed.clinics) clinics.put(c.clinicId, c);
        for (Doctor d : seed.doctors) doctors.put(d.doctorId, d);
        for (JsonElement group : seed.classify) {
            Map<String, String> names = text(group.getAsJsonObject(), "itemCode").equals("1") ? typeNames : officeNames;
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("classifyItem")) {
                names.put(text(item.getAsJsonObject(), "itemCode"), text(item.getAsJsonObject(), "itemName"));
            }
        }
        backend.route("uInstitution/clinic/getClassifyList", r -> ok("成功", seed.classify));
        backend.route("uInstitution/clinic/getClinicList", r -> ok("成功", clinicRows(r.body, "")));
        backend.route("uInstitution/clinic/searchClinicList", r -> ok("成功", clinicRows(r.body, text(r.body, "keyword").trim())));
        backend.route("uInstitution/clinic/clinicDetail", r -> ok("成功", clinicDetail(r.body)));
        backend.route("uDoctorService/doctor/getDoctorList", r -> ok("成功", doctorRows(r.body)));
        backend.route("uDoctorService/doctor/getDoctorInfo", r -> ok("成功", doctorInfo(r.body)));
        backend.route("uDoctorService/doctor/attentionDoctor", r -> attention(r.body));
        backend.route("uDoctorService/doctor/getAttentionDoctorList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : followed(backend.user(r.body).mobile)) rows.add(myDoctor(doctors.get(id), null));
            return ok("成功", page(rows, r.body));
        });
        backend.route("uDoctorService/doctor/getSignedDoctorList", r -> {
            List<Sign> approved = signs(backend.user(r.body).mobile, "2");
            approved.sort((a, b) -> Long.compare(b.time, a.time));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Sign s : approved) rows.add(myDoctor(doctors.get(s.doctorId), s.type));
            return ok("成功", page(rows, r.body));
        });
        backend.route("uDoctorService/doctor/signGeneralDoctor", r -> sign(r.body, "2"));
        backend.route("uDoctorService/doctor/signFamilyDoctor", r -> sign(r.body, "3"));
        backend.route("district", r -> district(r.query));
        current = this;
    }

    /** The home routes of the running stand-in (after Backend.start()). */
    public static HomeRoutes current() {
        return current;
    }

    /**
     * The doctor's answer to the user's latest waiting signing request (the doctor side is not part of
     * the app): approves it (the doctor then shows in the signed list and the sign count) or rejects it
     * with a reason. Returns the attributes of the answer message as SignFaileAct reads them.
     */
    public Map<String, String> answerSign(String mobile, String doctorId, boolean approve, String reason) {
        synchronized (backend) {
            Sign sign = null;
            for (Sign s : signs(mobile, "1")) if (s.doctorId.equals(doctorId)) sign = s;
            if (sign == null) throw new IllegalStateException("no waiting signing request of " + mobile + " to " + doctorId);
            sign.status = approve ? "2" : "3";
            sign.reason = approve ? "" : reason;
            sign.time = System.currentTimeMillis();
            Backend.Account account = backend.account(mobile);
            if (account != null) account.signCount = signs(mobile, "2").size();
            Map<String, String> message = new LinkedHashMap<>();
            message.put("status", sign.status);
            message.put("type", sign.type);
            message.put("doctorName", doctors.get(doctorId).doctorName);
            message.put("doctorId", doctorId);
            message.put("escription", sign.reason);
            message.put("time", String.valueOf(sign.time));
            message.put("priceItems", seed.signPriceItems.toString());
            return message;
        }
    }

    // ---- clinics

    private List<Map<String, Object>> clinicRows(JsonObject body, String keyword) {
        backend.visitor(body);
        double lat = number(body, "lat"), lon = number(body, "lon");
        String city = text(body, "city"), area = text(body, "area"), street = text(body, "street");
        double radius = number(body, "dis") * 1000;
        List<Near<Clinic>> found = new ArrayList<>();
        for (Clinic c : clinics.values()) {
            double distance = distance(lat, lon, c.lat, c.lon);
            if (!filter(body, c.classify, c.offices)
                    || !city.isEmpty() && !c.city.startsWith(city) && !c.district.startsWith(city)
                    || !area.isEmpty() && !c.district.startsWith(area)
                    || !street.isEmpty() && !c.street.equals(street)
                    || radius > 0 && distance > radius
                    || !keyword.isEmpty() && !clinicText(c).contains(keyword)) {
                continue;
            }
            found.add(new Near<>(c, distance, c.starLevel, c.price));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Near<Clinic> n : page(sort(found, text(body, "rankType")), body)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("clinicId", n.item.clinicId);
            row.put("clinicName", n.item.clinicName);
            row.put("headUrl", n.item.headUrl);
            row.put("address", n.item.address);
            row.put("officeNameStr", String.join(";", offices(n.item.offices)));
            row.put("distance", String.valueOf(Math.round(n.distance)));
            row.put("lat", n.item.lat);
            row.put("lon", n.item.lon);
            rows.add(row);
        }
        return rows;
    }

    /** What a keyword is looked for in: name, address, departments, type and the clinic's doctors. */
    private String clinicText(Clinic c) {
        StringBuilder s = new StringBuilder(c.clinicName).append(' ').append(c.address).append(' ')
                .append(offices(c.offices)).append(' ').append(typeNames.get(c.classify));
        for (Doctor d : doctors.values()) if (d.clinicIds.contains(c.clinicId)) s.append(' ').append(d.doctorName);
        return s.toString();
    }

    private Map<String, Object> clinicDetail(JsonObject body) {
        backend.visitor(body);
        Clinic c = clinic(text(body, "clinicId"));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("clinicName", c.clinicName);
        detail.put("openingHours", c.openingHours);
        detail.put("classify", c.classify);
        detail.put("clinicStatus", c.clinicStatus);
        detail.put("clinicIntroduce", c.clinicIntroduce);
        detail.put("edtPhone", c.edtPhone);
        detail.put("lat", c.lat);
        detail.put("lon", c.lon);
        detail.put("starLevel", c.starLevel);
        List<Map<String, Object>> offices = new ArrayList<>();
        for (String name : offices(c.offices)) offices.add(Collections.singletonMap("officeName", name));
        detail.put("sectionOffices", offices);
        List<Map<String, Object>> staff = new ArrayList<>();
        for (Doctor d : doctors.values()) {
            if (!d.clinicIds.contains(c.clinicId)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("doctorId", d.doctorId);
            row.put("doctorName", d.doctorName);
            row.put("headUrl", d.headUrl);
            row.put("sectionOffice", officeNames.get(d.office));
            row.put("positio", d.positio);
            row.put("clinicName", c.clinicName);
            row.put("speciality", d.speciality);
            row.put("easeUserName", d.easeUserName);
            staff.add(row);
        }
        int count = (int) number(body, "count");
        detail.put("doctors", count > 0 && staff.size() > count ? staff.subList(0, count) : staff);
        List<Map<String, Object>> files = new ArrayList<>();
        for (String url : c.photos) files.add(Collections.singletonMap("fileUrl", url));
        detail.put("files", files);
        return detail;
    }

    // ---- doctors

    private List<Map<String, Object>> doctorRows(JsonObject body) {
        backend.visitor(body);
        double lat = number(body, "lat"), lon = number(body, "lon");
        List<Near<Doctor>> found = new ArrayList<>();
        for (Doctor d : doctors.values()) {
            boolean match = false;
            for (String id : d.clinicIds) {
                match |= filter(body, clinics.get(id).classify, Collections.singletonList(d.office));
            }
            if (match) found.add(new Near<>(d, distance(lat, lon, nearest(d, lat, lon)), d.starLevel, d.price));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Near<Doctor> n : page(sort(found, text(body, "rankType")), body)) {
            Clinic at = nearest(n.item, lat, lon);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("doctorId", n.item.doctorId);
            row.put("doctorName", n.item.doctorName);
            row.put("headUrl", n.item.headUrl);
            row.put("clinicName", at.clinicName);
            row.put("sectionOffice", officeNames.get(n.item.office));
            row.put("address", at.address);
            row.put("distance", String.valueOf(Math.round(n.distance)));
            row.put("mobile", n.item.mobile);
            row.put("edtPhone", at.edtPhone);
            rows.add(row);
        }
        return rows;
    }

    private Map<String, Object> doctorInfo(JsonObject body) {
        Backend.Account account = backend.visitor(body);
        Doctor d = doctor(text(body, "doctorId"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("doctorId", d.doctorId);
        info.put("doctorName", d.doctorName);
        info.put("headUrl", d.headUrl);
        info.put("sectionOffice", officeNames.get(d.office));
        info.put("positio", d.positio);
        info.put("mobile", d.mobile);
        info.put("education", d.education);
        info.put("introduced", d.introduced);
        info.put("selfDescription", d.selfDescription);
        info.put("speciality", d.speciality);
        info.put("authorizedType", d.authorizedType);
        info.put("concernType", account != null && followed(account.mobile).contains(d.doctorId) ? "1" : "0");
        info.put("easeUserName", d.easeUserName);
        List<Map<String, Object>> places = new ArrayList<>();
        for (String id : d.clinicIds) {
            Clinic c = clinics.get(id);
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("clinicName", c.clinicName);
            place.put("lat", c.lat);
            place.put("lon", c.lon);
            places.add(place);
        }
        info.put("clinicList", places);
        return info;
    }

    private JsonObject attention(JsonObject body) {
        Backend.Account account = backend.user(body);
        Doctor d = doctor(text(body, "doctorId"));
        List<String> mine = followed(account.mobile);
        mine.remove(d.doctorId);
        String type = text(body, "concernType");
        if (type.equals("1")) {
            mine.add(0, d.doctorId);
        } else if (!type.equals("0")) {
            throw fail(1001, "关注类型错误");
        }
        account.attentionCount = mine.size();
        return ok(type.equals("1") ? "关注成功" : "已取消关注", null);
    }

    private JsonObject sign(JsonObject body, String type) {
        Backend.Account account = backend.user(body);
        Doctor d = doctor(text(body, "doctorId"));
        Sign sign = new Sign();
        sign.descr = text(body, "descr").trim();
        if (sign.descr.isEmpty()) throw fail(1001, "描述信息不能为空");
        for (Sign s : signs(account.mobile, null)) {
            if (s.doctorId.equals(d.doctorId) && !s.status.equals("3")) {
                throw fail(1001, s.status.equals("1") ? "已向该医生发起签约申请，请耐心等待回复" : "您已签约该医生");
            }
            if (type.equals("3") && s.type.equals("3") && s.status.equals("2")) throw fail(1001, "您已签约家庭医生");
        }
        sign.id = String.valueOf(nextSignId++);
        sign.doctorId = d.doctorId;
        sign.type = type;
        signs.computeIfAbsent(account.mobile, k -> new ArrayList<>()).add(sign);
        return ok("已向" + d.doctorName + "发起签约申请", sign.id);
    }

    private Map<String, Object> myDoctor(Doctor d, String type) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("doctorId", d.doctorId);
        row.put("doctorName", d.doctorName);
        row.put("headUrl", d.headUrl);
        row.put("positio", d.positio);
        row.put("clinicName", clinics.get(d.clinicIds.get(0)).clinicName);
        row.put("sectionOffice", officeNames.get(d.office));
        row.put("type", type);
        row.put("easeUserName", d.easeUserName);
        return row;
    }

    // ---- district web API (the map vendor's: status "1", districts nested by level)

    private JsonObject district(Map<String, String> query) {
        JsonObject reply = new JsonObject();
        // Any non-empty key is accepted here, whereas the map vendor's service checks that the key
        // is valid before it answers.
        if (query.getOrDefault("key", "").isEmpty()) {
            reply.addProperty("status", "0");
            reply.addProperty("info", "INVALID_USER_KEY");
            reply.addProperty("infocode", "10001");
            return reply;
        }
        String keywords = query.getOrDefault("keywords", "").trim();
        int depth = query.getOrDefault("subdistrict", "").matches("[0-3]") ? Integer.parseInt(query.get("subdistrict")) : 1;
        JsonArray found = new JsonArray();
        if (keywords.isEmpty()) {
            JsonObject country = new JsonObject();
            country.add("citycode", new JsonArray());
            country.addProperty("adcode", "100000");
            country.addProperty("name", "中华人民共和国");
            country.addProperty("center", "116.3683244,39.915085");
            country.addProperty("level", "country");
            country.add("districts", seed.districts);
            found.add(trim(country, depth));
        } else {
            collect(seed.districts, keywords, depth, found);
        }
        reply.addProperty("status", "1");
        reply.addProperty("info", "OK");
        reply.addProperty("infocode", "10000");
        reply.addProperty("count", String.valueOf(found.size()));
        JsonObject suggestion = new JsonObject();
        suggestion.add("keywords", new JsonArray());
        suggestion.add("cities", new JsonArray());
        reply.add("suggestion", suggestion);
        reply.add("districts", found);
        return reply;
    }

    private void collect(JsonArray nodes, String keywords, int depth, JsonArray found) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            String name = text(node, "name");
            if (name.equals(keywords) || text(node, "adcode").equals(keywords) && !text(node, "level").equals("street")
                    || keywords.length() >= 2 && name.startsWith(keywords)) {
                found.add(trim(node, depth));
            }
            collect(node.getAsJsonArray("districts"), keywords, depth, found);
        }
    }

    /** A copy of a node with its sub-districts down to depth levels. */
    private static JsonObject trim(JsonObject node, int depth) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : node.entrySet()) {
            if (!e.getKey().equals("districts")) copy.add(e.getKey(), e.getValue().deepCopy());
        }
        JsonArray children = new JsonArray();
        if (depth > 0) for (JsonElement child : node.getAsJsonArray("districts")) children.add(trim(child.getAsJsonObject(), depth - 1));
        copy.add("districts", children);
        return copy;
    }

    // ---- helpers

    /**
     * The category filter the popups send: classify names the group of the classify list ("1" clinic
     * type, "2" department), sectionOffice the picked item of it; no item picked, no filter.
     */
    private static boolean filter(JsonObject body, String clinicType, List<String> offices) {
        String classify = text(body, "classify"), item = text(body, "sectionOffice");
        if (item.isEmpty()) return true;
        if (classify.equals("1")) return item.equals(clinicType);
        if (classify.equals("2")) return offices.contains(item);
        return item.equals(clinicType) || offices.contains(item);
    }

    /** rankType: "0" recommended and "1" distance: nearest first; "2" best rated; "3" cheapest; "4" dearest. */
    private static <T> List<Near<T>> sort(List<Near<T>> rows, String rankType) {
        Comparator<Near<T>> nearest = Comparator.comparingDouble(n -> n.distance);
        Comparator<Near<T>> order;
        switch (rankType) {
            case "2": order = Comparator.<Near<T>>comparingInt(n -> -n.star).thenComparing(nearest); break;
            case "3": order = Comparator.<Near<T>>comparingDouble(n -> n.price).thenComparing(nearest); break;
            case "4": order = Comparator.<Near<T>>comparingDouble(n -> -n.price).thenComparing(nearest); break;
            default: order = nearest;
        }
        rows.sort(order);
        return rows;
    }

    /** One page: "position" is the offset (the rows the app already has), "count" the page size. */
    private static <T> List<T> page(List<T> rows, JsonObject body) {
        int position = Math.max(0, (int) number(body, "position"));
        int count = (int) number(body, "count");
        if (count <= 0) count = 10;
        return position >= rows.size() ? new ArrayList<T>()
                : new ArrayList<>(rows.subList(position, Math.min(rows.size(), position + count)));
    }

    private List<String> offices(List<String> codes) {
        List<String> names = new ArrayList<>();
        for (String code : codes) names.add(officeNames.get(code));
        return names;
    }

    private Clinic nearest(Doctor d, double lat, double lon) {
        Clinic best = null;
        for (String id : d.clinicIds) {
            Clinic c = clinics.get(id);
            if (best == null || distance(lat, lon, c) < distance(lat, lon, best)) best = c;
        }
        return best;
    }

    private Clinic clinic(String id) {
        Clinic c = clinics.get(id);
        if (c == null) throw fail(1001, "诊所不存在");
        return c;
    }

    private Doctor doctor(String id) {
        Doctor d = doctors.get(id);
        if (d == null) throw fail(1001, "医生不存在");
        return d;
    }

    private List<String> followed(String mobile) {
        return follows.computeIfAbsent(mobile, k -> new ArrayList<>());
    }

    /** The user's signing requests with a status (all for null). */
    private List<Sign> signs(String mobile, String status) {
        List<Sign> list = new ArrayList<>();
        for (Sign s : signs.getOrDefault(mobile, Collections.<Sign>emptyList())) {
            if (status == null || s.status.equals(status)) list.add(s);
        }
        return list;
    }

    private static double number(JsonObject body, String name) {
        JsonElement value = body.get(name);
        try {
            return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? 0 : value.getAsDouble();
        } catch (RuntimeException e) {
            throw fail(1001, "参数错误: " + name);
        }
    }

    private static double distance(double lat, double lon, Clinic c) {
        return distance(lat, lon, c.lat, c.lon);
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}

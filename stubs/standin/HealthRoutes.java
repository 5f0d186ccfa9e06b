// Part of the backend stand-in (standin.Backend): the health paths - readings per user and workType, their
// day lists, year aggregates and latest values, card and privacy switches, personal health data, the monthly
// health report, inquiry records, and electronic files with the images they carry (served back by this server).
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HealthRoutes {
    private static final Map<Backend, HealthRoutes> OF = new HashMap<>();
    /** workType -> the fields a reading of it carries (the first one is required). */
    private static final Map<String, List<String>> FIELDS = new LinkedHashMap<>();
    /** The card switches (1..7) and the mine tab's privacy switches (-1..-4). */
    private static final List<String> SWITCHES = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "-1", "-2", "-3", "-4");
    private static final List<String> PERSONAL = Arrays.asList("stature", "weight", "drink",
            "smoking", "regularDiet", "marriage", "culture", "occupation", "insuranceType");

    static {
        FIELDS.put("1", Arrays.asList("highPressure", "lowPressure"));
        FIELDS.put("2", Arrays.asList("heartRate"));
        FIELDS.put("3", Arrays.asList("weight"));
        FIELDS.put("4", Arrays.asList("bodyFat"));
        FIELDS.put("5", Arrays.asList("totalSleep", "deepSleep", "lightSleep", "sober"));
        FIELDS.put("6", Arrays.asList("bloodGlucose"));
        FIELDS.put("7", Arrays.asList("stepNumber", "mileage", "walk", "ascend", "running"));
    }

    /** One stored reading; data is what the app sent (time filled in), the record's equipmentData. */
    private static class Rec {
        int id;
        int userId;
        String workType;
        String time;
        long created;
        Map<String, String> data;
    }

    private static class FileRec {
        int id;
        int userId;
        int createdBy;
        String reportType;
        String visitDate;
        String hospital;
        String sectionOffice;
        String creationDate;
        List<String> images = new ArrayList<>();
    }

    private final Backend backend;
    private final Gson gson = new Gson();
    private final Map<String, List<Rec>> records = new HashMap<>();            // by mobile
    private final Map<String, Map<String, String>> switches = new HashMap<>(); // by mobile: workType -> "0"/"1"
    private final Map<String, Map<String, String>> personal = new HashMap<>(); // by mobile
    private final Map<String, List<Map<String, String>>> inquiries = new HashMap<>(); // by mobile, newest first
    private final List<FileRec> files = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();               // by file name in the URL
    private int nextId = 1;

    HealthRoutes(Backend backend) {
        this.backend = backend;
        OF.put(backend, this);
        backend.route("uEquipmentService/health/sendHealthData", r -> send(r.body));
        backend.route("uHealthService/health/getHealthData", r -> healthData(r.body));
        backend.route("uHealthService/user/getEqData4Year", r -> year(r.body));
        backend.route("dSignUserService/user/getLastEqData", r -> latest(r.body));
        backend.route("uHealthService/health/deletHealthData", r -> delete(r.body));
        backend.route("uHealthService/health/getHealthPrivacy", r -> getSwitches(r.body));
        backend.route("uHealthService/health/setHealthPrivacy", r -> setSwitch(r.body));
        backend.route("uHealthService/health/getPersonalData", r -> Backend.ok("成功", personal(backend.user(r.body))));
        backend.route("uHealthService/health/editPersonalData", r -> editPersonal(r.body));
        backend.route("uHealthService/health/getHealthReport", r -> report(r.body));
        backend.route("uHealthService/health/inquiryRecord", r -> Backend.ok("成功",
                page(inquiries(backend.user(r.body).mobile), r.body)));
        backend.route("uHealthService/health/getElectronRecord", r -> electronRecords(r.body));
        backend.route("uHealthService/health/saveElectronRecord", this::saveElectronRecord);
        backend.route("health/file/*", this::image);
    }

    /** The health part of a started backend, for tests and runs. */
    public static synchronized HealthRoutes of(Backend backend) {
        return OF.get(backend);
    }

    /** Adds an inquiry (visit) record of a user, as a doctor's side would; the app only reads them. */
    public void addInquiryRecord(String mobile, String time, String doctorName, String diagnose, String symptom,
                                 String suggest) {
        synchronized (backend) {
            Map<String, String> record = new LinkedHashMap<>();
            record.put("time", time);
            record.put("doctorName", doctorName);
            record.put("diagnose", diagnose);
            record.put("symptom", symptom);
            record.put("suggest", suggest);
            inquiries(mobile).add(0, record);
        }
    }

    // ---------------------------------------------------------------- readings

    private JsonElement send(JsonObject body) {
        Backend.Account account = backend.user(body);
        JsonElement sent = body.get("data");
        if (sent == null || !sent.isJsonObject()) {
            throw Backend.fail(1001, "缺少健康数据");
        }
        Map<String, String> data = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : sent.getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                data.put(e.getKey(), e.getValue().getAsString());
            }
        }
        String workType = data.get("workType");
        if (!FIELDS.containsKey(workType)) {
            throw Backend.fail(1001, "不支持的数据类型: " + workType);
        }
        for (String field : FIELDS.get(workType)) {
            if (data.containsKey(field) && number(data.get(field)) == null
                    || field.equals(FIELDS.get(workType).get(0)) && !data.containsKey(field)) {
                throw Backend.fail(1001, "数据格式错误: " + field);
            }
        }
        Rec rec = new Rec();
        rec.id = nextId++;
        rec.userId = account.userId;
        rec.workType = workType;
        rec.time = data.containsKey("time") ? normalTime(data.get("time")) : format(new Date());
        rec.created = System.currentTimeMillis();
        data.put("time", rec.time);
        rec.data = data;
        records(account.mobile).add(rec);
        return Backend.ok("保存成功", null);
    }

    /** By type and time range (startDate/endDate), or one page of days (position/count): newest day first. */
    private JsonElement healthData(JsonObject body) {
        Backend.Account account = backend.user(body);
        String workType = workType(body);
        List<Rec> chosen = new ArrayList<>();
        boolean paged = body.has("position") || body.has("count");
        String start = paged ? "" : Backend.text(body, "startDate");
        String end = paged ? "" : Backend.text(body, "endDate");
        if (!paged && (start.isEmpty() || end.isEmpty())) {
            throw Backend.fail(1001, "缺少时间范围");
        }
        for (Rec rec : records(account.mobile)) {
            if (rec.workType.equals(workType)
                    && (paged || rec.time.compareTo(start) >= 0 && rec.time.compareTo(end + (end.length() == 10 ? " 23:59:59" : "")) <= 0)) {
                chosen.add(rec);
            }
        }
        List<Map<String, Object>> days = days(chosen);
        return Backend.ok("成功", paged ? page(days, body) : days);
    }

    /** Records grouped by day ("yyyy-MM-dd"), newest day first and newest reading first within it. */
    private List<Map<String, Object>> days(List<Rec> recs) {
        Map<String, List<Map<String, Object>>> byDay = new TreeMap<>(Collections.reverseOrder());
        List<Rec> sorted = newestFirst(recs);
        for (Rec rec : sorted) {
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("id", rec.id);
            content.put("creationDate", rec.created);
            content.put("equipmentType", rec.workType);
            content.put("userId", rec.userId);
            content.put("equipmentData", gson.toJson(rec.data));
            byDay.computeIfAbsent(rec.time.substring(0, 10), d -> new ArrayList<>()).add(content);
        }
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byDay.entrySet()) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("day", e.getKey());
            day.put("timeList", e.getValue());
            result.add(day);
        }
        return result;
    }

    /** One month a point over the year in "date" (yyyy): averages, steps summed over each day's latest count. */
    private JsonElement year(JsonObject body) {
        Backend.Account account = backend.user(body);
        String workType = workType(body);
        String year = Backend.text(body, "date");
        if (!year.matches("\\d{4}.*")) {
            throw Backend.fail(1001, "年份格式错误");
        }
        year = year.substring(0, 4);
        List<Rec> mine = new ArrayList<>();
        for (Rec rec : records(account.mobile)) {
            if (rec.workType.equals(workType) && rec.time.startsWith(year)) {
                mine.add(rec);
            }
        }
        if (!workType.equals("6")) {
            return Backend.ok("成功", months(year, workType, mine, null));
        }
        Map<String, Object> container = new LinkedHashMap<>();
        container.put("jsonArrayB", months(year, workType, mine, true));
        container.put("jsonArrayA", months(year, workType, mine, false));
        return Backend.ok("成功", Collections.singletonList(container));
    }

    private List<Map<String, Object>> months(String year, String workType, List<Rec> recs, Boolean beforeMeal) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            String month = year + String.format("-%02d", m);
            List<Rec> in = new ArrayList<>();
            for (Rec rec : recs) {
                if (rec.time.startsWith(month) && (beforeMeal == null || beforeMeal == beforeMeal(rec))) {
                    in.add(rec);
                }
            }
            Map<String, Object> point = new LinkedHashMap<>();
            for (String field : FIELDS.get(workType)) {
                point.put(field, workType.equals("7") ? sum(latestPerDay(in), field) : average(in, field));
            }
            if (beforeMeal != null) {
                point.put("mealState", beforeMeal ? "0" : "1");
            }
            point.put("time", month + "-01 00:00:00");
            point.put("workType", workType);
            result.add(point);
        }
        return result;
    }

    /** The latest reading of every metric that has one; data is that reading as a JSON string. */
    private JsonElement latest(JsonObject body) {
        Backend.Account account = backend.user(body);
        List<Map<String, String>> result = new ArrayList<>();
        for (String workType : FIELDS.keySet()) {
            for (Rec rec : newestFirst(records(account.mobile))) {
                if (rec.workType.equals(workType)) {
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("workType", workType);
                    item.put("data", gson.toJson(rec.data));
                    item.put("time", rec.time);
                    result.add(item);
                    break;
                }
            }
        }
        return Backend.ok("成功", result);
    }

    /** Deletes the comma-joined ids (of the given workType); all of them must exist. */
    private JsonElement delete(JsonObject body) {
        Backend.Account account = backend.user(body);
        String workType = workType(body);
        List<Rec> mine = records(account.mobile);
        List<Rec> doomed = new ArrayList<>();
        for (String id : Backend.text(body, "id").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            Rec found = null;
            for (Rec rec : mine) {
                if (String.valueOf(rec.id).equals(id.trim()) && rec.workType.equals(workType)) {
                    found = rec;
                }
            }
            if (found == null) {
                throw Backend.fail(1001, "记录不存在: " + id.trim());
            }
            doomed.add(found);
        }
        if (doomed.isEmpty()) {
            throw Backend.fail(1001, "请选择要删除的记录");
        }
        mine.removeAll(doomed);
        return Backend.ok("删除成功", "已删除" + doomed.size() + "条记录");
    }

    // ---------------------------------------------------------------- switches and personal data

    private JsonElement getSwitches(JsonObject body) {
        Map<String, String> states = switches(backend.user(body).mobile);
        List<Map<String, String>> result = new ArrayList<>();
        for (String workType : SWITCHES) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("workType", workType);
            item.put("state", states.get(workType));
            result.add(item);
        }
        return Backend.ok("成功", result);
    }

    private JsonElement setSwitch(JsonObject body) {
        Map<String, String> states = switches(backend.user(body).mobile);
        String workType = Backend.text(body, "workType");
        String state = Backend.text(body, "state");
        if (!SWITCHES.contains(workType) || !state.matches("[01]")) {
            throw Backend.fail(1001, "参数错误");
        }
        states.put(workType, state);
        return Backend.ok("设置成功", null);
    }

    private Map<String, String> switches(String mobile) {
        return switches.computeIfAbsent(mobile, m -> {
            Map<String, String> states = new LinkedHashMap<>();
            for (String workType : SWITCHES) {
                states.put(workType, "1");
            }
            return states;
        });
    }

    /** The stored personal health data; name, sex and birthday are the profile's; an unfilled height and weight read "0". */
    private Map<String, String> personal(Backend.Account account) {
        Map<String, String> data = personal.computeIfAbsent(account.mobile, m -> {
            Map<String, String> fresh = new LinkedHashMap<>();
            fresh.put("stature", "0");
            fresh.put("weight", "0");
            return fresh;
        });
        Map<String, String> result = new LinkedHashMap<>();
        result.put("name", account.nickName);
        result.put("sex", account.sex);
        result.put("birthday", account.birthday);
        result.putAll(data);
        return result;
    }

    private JsonElement editPersonal(JsonObject body) {
        Backend.Account account = backend.user(body);
        personal(account);
        Map<String, String> data = personal.get(account.mobile);
        for (String field : PERSONAL) {
            JsonElement value = body.get(field);
            if (value != null && !value.isJsonNull()) {
                if ((field.equals("stature") || field.equals("weight")) && number(value.getAsString()) == null) {
                    throw Backend.fail(1001, "数据格式错误: " + field);
                }
                data.put(field, value.getAsString());
            }
        }
        if (body.has("sex") && Backend.text(body, "sex").matches("[01]")) {
            account.sex = Backend.text(body, "sex");
        }
        if (body.has("birthday") && !body.get("birthday").isJsonNull()) {
            account.birthday = Backend.text(body, "birthday");
        }
        return Backend.ok("保存成功", null);
    }

    // ---------------------------------------------------------------- monthly report

    /**
     * The evaluation of startDate..endDate (yyyy-MM-dd): per item the share of readings in its normal
     * range as a score out of 100, the total the mean of the item scores; nothing when there are no readings.
     */
    private JsonElement report(JsonObject body) {
        Backend.Account account = backend.user(body);
        String start = Backend.text(body, "startDate");
        String end = Backend.text(body, "endDate");
        if (!start.matches("\\d{4}-\\d{2}-\\d{2}.*") || !end.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            throw Backend.fail(1001, "日期格式错误");
        }
        boolean man = "1".equals(personal(account).get("sex"));
        List<Map<String, Object>> items = new ArrayList<>();
        StringBuilder advice = new StringBuilder();
        int total = 0;
        for (String workType : Arrays.asList("1", "2", "6", "4", "7", "5")) {
            List<Rec> in = new ArrayList<>();
            for (Rec rec : records(account.mobile)) {
                String day = rec.time.substring(0, 10);
                if (rec.workType.equals(workType) && day.compareTo(start.substring(0, 10)) >= 0
                        && day.compareTo(end.substring(0, 10)) <= 0) {
                    in.add(rec);
                }
            }
            if (workType.equals("7")) {
                in = latestPerDay(in);
            }
            if (in.isEmpty()) {
                continue;
            }
            int normal = 0;
            for (Rec rec : in) {
                normal += isNormal(rec, man) ? 1 : 0;
            }
            int score = Math.round(100f * normal / in.size());
            String[] words = RULES.get(workType);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("workType", workType);
            item.put("score", score);
            item.put("grade", "分");
            item.put("gradeName", words[0] + (score >= 80 ? "良好" : score >= 60 ? "需要关注" : "异常较多"));
            item.put("gradeDesc", "本月" + words[0] + "共" + in.size() + "次记录，其中" + normal + "次在正常范围（" + words[1] + "）。");
            items.add(item);
            total += score;
            if (score < 80) {
                advice.append(words[2]);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("itemScore", items);
        if (!items.isEmpty()) {
            Map<String, Object> totalScore = new LinkedHashMap<>();
            totalScore.put("scoreAmt", Math.round((float) total / items.size()));
            totalScore.put("suggest", advice.length() == 0 ? "本月各项指标良好，请继续保持规律作息和适量运动。" : advice.toString());
            result.put("totalScore", totalScore);
        }
        return Backend.ok("成功", result);
    }

    /** workType -> name, normal range, advice when often outside it. */
    private static final Map<String, String[]> RULES = new HashMap<>();

    static {
        RULES.put("1", new String[]{"血压", "收缩压90-139mmHg且舒张压60-89mmHg", "血压多次偏离正常范围，请低盐饮食、按时测量，必要时就医。"});
        RULES.put("2", new String[]{"心率", "60-100次/分", "静息心率多次异常，请注意休息，避免剧烈情绪波动。"});
        RULES.put("6", new String[]{"血糖", "餐前3.9-6.1mmol/L，餐后3.9-7.8mmol/L", "血糖控制不理想，请控制糖分摄入并规律监测。"});
        RULES.put("4", new String[]{"体脂", "男性10%-20%，女性17%-28%", "体脂率不在理想范围，请合理膳食并坚持锻炼。"});
        RULES.put("7", new String[]{"运动", "每天不少于6000步", "运动量不足，建议每天步行6000步以上。"});
        RULES.put("5", new String[]{"睡眠", "每晚6-9小时", "睡眠时间不足或过长，请保持规律作息。"});
    }

    private static boolean isNormal(Rec rec, boolean man) {
        double v = value(rec, FIELDS.get(rec.workType).get(0));
        switch (rec.workType) {
            case "1":
                double low = value(rec, "lowPressure");
                return v >= 90 && v <= 139 && (!rec.data.containsKey("lowPressure") || low >= 60 && low <= 89);
            case "2":
                return v >= 60 && v <= 100;
            case "6":
                return v >= 3.9 && v <= (beforeMeal(rec) ? 6.1 : 7.8);
            case "4":
                return man ? v >= 10 && v <= 20 : v >= 17 && v <= 28;
            case "7":
                return v >= 6000;
            case "5":
                return v >= 360 && v <= 540;
            default:
                return true;
        }
    }

    // ---------------------------------------------------------------- inquiry records and electronic files

    private List<Map<String, String>> inquiries(String mobile) {
        return inquiries.computeIfAbsent(mobile, m -> new ArrayList<>());
    }

    private JsonElement electronRecords(JsonObject body) {
        Backend.Account account = backend.user(body);
        List<Map<String, Object>> result = new ArrayList<>();
        for (int i = files.size() - 1; i >= 0; i--) {
            FileRec f = files.get(i);
            if (f.userId != account.userId) {
                continue;
            }
            StringBuilder urls = new StringBuilder();
            for (String name : f.images) {
                urls.append(backend.url()).append("/health/file/").append(name).append(';');
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", f.id);
            item.put("creationDate", f.creationDate);
            item.put("reportType", f.reportType);
            item.put("createdBy", f.createdBy);
            item.put("electronFile", urls.toString());
            item.put("lastUpdatedBy", f.createdBy);
            item.put("userId", f.userId);
            item.put("lastUpdatedDate", f.creationDate);
            item.put("sectionOffice", f.sectionOffice);
            item.put("visitDate", f.visitDate);
            item.put("hospital", f.hospital);
            result.add(item);
        }
        return Backend.ok("成功", result);
    }

    /** Multipart: text parts mobile, token, reportType, date, hospital, sectionOffice, userType[, userId]; operationImage files. */
    private JsonElement saveElectronRecord(Backend.Request request) {
        Map<String, String> fields = new HashMap<>();
        List<String[]> names = new ArrayList<>();
        List<byte[]> contents = new ArrayList<>();
        String type = request.header("Content-Type");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!type.startsWith("multipart/") || !boundary.find()) {
            throw Backend.fail(1001, "需要multipart请求");
        }
        String all = new String(request.raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
            Matcher name = Pattern.compile("(?<![a-zA-Z])name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                names.add(new String[]{name.group(1), file.group(1)});
                contents.add(bytes);
            } else {
                fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
        JsonObject token = new JsonObject();
        token.addProperty("token", fields.get("token"));
        Backend.Account account = backend.user(token);
        for (String required : Arrays.asList("reportType", "date", "hospital", "sectionOffice")) {
            if (fields.get(required) == null || fields.get(required).trim().isEmpty()) {
                throw Backend.fail(1001, "缺少参数: " + required);
            }
        }
        FileRec f = new FileRec();
        f.id = nextId++;
        f.createdBy = account.userId;
        f.userId = "2".equals(fields.get("userType")) && number(fields.get("userId")) != null
                ? Integer.parseInt(fields.get("userId").trim()) : account.userId;
        f.reportType = fields.get("reportType");
        f.visitDate = fields.get("date");
        f.hospital = fields.get("hospital");
        f.sectionOffice = fields.get("sectionOffice");
        f.creationDate = format(new Date());
        for (int i = 0; i < names.size(); i++) {
            Matcher ext = Pattern.compile("\\.([A-Za-z0-9]{1,5})$").matcher(names.get(i)[1]);
            String stored = f.id + "-" + (i + 1) + (ext.find() ? "." + ext.group(1).toLowerCase(Locale.ROOT) : "");
            images.put(stored, contents.get(i));
            f.images.add(stored);
        }
        files.add(f);
        return Backend.ok("上传成功", null);
    }

    /** GET health/file/{name}: the bytes of a stored image. */
    private JsonElement image(Backend.Request request) {
        byte[] bytes = images.get(request.lastSegment());
        if (bytes == null) {
            throw new Backend.Reply(404, Backend.error("no such file: " + request.lastSegment()));
        }
        String name = request.lastSegment().toLowerCase(Locale.ROOT);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        throw new Backend.Bytes(bytes, type);
    }

    // ---------------------------------------------------------------- helpers

    private List<Rec> records(String mobile) {
        return records.computeIfAbsent(mobile, m -> new ArrayList<>());
    }

    private static String workType(JsonObject body) {
        String workType = Backend.text(body, "workType");
        if (!FIELDS.containsKey(workType)) {
            throw Backend.fail(1001, "不支持的数据类型: " + workType);
        }
        return workType;
    }

    /** Items position .. position+count-1 of a list (position and count as the body sends them). */
    private static <T> List<T> page(List<T> all, JsonObject body) {
        Double position = number(Backend.text(body, "position"));
        Double count = number(Backend.text(body, "count"));
        if (position == null || count == null || position < 0 || count <= 0) {
            throw Backend.fail(1001, "分页参数错误");
        }
        int from = Math.min(all.size(), position.intValue());
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count.intValue())));
    }

    private static List<Rec> newestFirst(List<Rec> recs) {
        List<Rec> sorted = new ArrayList<>(recs);
        sorted.sort((a, b) -> a.time.equals(b.time) ? b.id - a.id : b.time.compareTo(a.time));
        return sorted;
    }

    /** Step counts are running totals: a day counts with its latest reading only. */
    private static List<Rec> latestPerDay(List<Rec> recs) {
        Map<String, Rec> byDay = new LinkedHashMap<>();
        for (Rec rec : newestFirst(recs)) {
            byDay.putIfAbsent(rec.time.substring(0, 10), rec);
        }
        return new ArrayList<>(byDay.values());
    }

    private static boolean beforeMeal(Rec rec) {
        return "0".equals(rec.data.get("mealState"));
    }

    private static double value(Rec rec, String field) {
        Double v = number(rec.data.get(field));
        return v == null ? 0 : v;
    }

    private static double average(List<Rec> recs, String field) {
        double sum = 0;
        int n = 0;
        for (Rec rec : recs) {
            if (number(rec.data.get(field)) != null) {
                sum += value(rec, field);
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    private static double sum(List<Rec> recs, String field) {
        double sum = 0;
        for (Rec rec : recs) {
            sum += value(rec, field);
        }
        return Math.round(sum * 100) / 100.0;
    }

    private static Double number(String text) {
        try {
            return text == null ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(date);
    }

    /** A reading's time as "yyyy-MM-dd HH:mm:ss" (also taken: without seconds, or a bare day). */
    private static String normalTime(String time) {
        for (String pattern : Arrays.asList("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
            f.setLenient(false);
            try {
                if (time.trim().length() == pattern.length()) {
                    return format(f.parse(time.trim()));
                }
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        throw Backend.fail(1001, "时间格式错误: " + time);
    }
}

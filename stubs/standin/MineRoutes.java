// Part of the backend stand-in (see Backend): the "mine" tab's paths of the app backend — head image
// upload (served back under standin/files/*), profile edits, password change, real-name verification,
// delivery addresses and who may see the health records. Profile fields live on Backend.Account, which
// getUserInfo reads; the rest of the state is kept here, keyed by the account's mobile.
package standin;

import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.Backend.fail;
import static standin.Backend.ok;
import static standin.Backend.text;

class MineRoutes {
    private static final String USER = "uUserService/user/";
    /** workType of the health-record permission (the four privacy switches -1..-4 are the health area's). */
    private static final String RECORD_WORK_TYPE = "-5";

    private final Backend backend;
    private final Map<String, byte[]> files = new HashMap<>();          // file id -> bytes
    private final Map<String, String> fileTypes = new HashMap<>();      // file id -> content type
    private final Map<String, List<Map<String, String>>> addresses = new HashMap<>(); // mobile -> AddressResult rows
    private final Map<String, Map<String, String>> permissions = new HashMap<>();    // mobile -> workType -> state
    private final Map<String, String> identities = new HashMap<>();     // verified ID number -> mobile
    private int nextFileId = 1;
    private int nextAddressId = 1;

    MineRoutes(Backend backend) {
        this.backend = backend;
        backend.route("standin/files/*", this::file);
        backend.route(USER + "editHead", this::editHead);
        backend.route(USER + "editUserInfo", this::editUserInfo);
        backend.route(USER + "changePassword", this::changePassword);
        backend.route(USER + "authName", this::authName);
        backend.route(USER + "getAddress", r -> ok("成功", addresses(backend.user(r.body))));
        backend.route(USER + "saveAddres", this::saveAddress);
        backend.route(USER + "modifyAddres", this::modifyAddress);
        backend.route(USER + "deleteAddres", this::deleteAddress);
        backend.route(USER + "getRecordPermission", this::getRecordPermission);
        backend.route(USER + "setRecordPermission", this::setRecordPermission);
    }

    /** Keeps bytes (e.g. an uploaded image) and gives the URL of this server that serves them back. */
    String saveFile(byte[] data, String name, String type) {
        String id = (nextFileId++) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        files.put(id, data);
        String guessed = URLConnection.guessContentTypeFromName(name);
        try {
            String sniffed = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(data));
            guessed = sniffed != null ? sniffed : guessed;
        } catch (IOException ignored) {
            // a byte array does not fail
        }
        fileTypes.put(id, guessed != null ? guessed : type != null ? type : "application/octet-stream");
        return backend.url() + "/standin/files/" + id;
    }

    private JsonObject file(Backend.Request request) {
        String id = request.lastSegment();
        if (!files.containsKey(id)) {
            throw new Backend.Reply(404, Backend.error("no such file: " + id));
        }
        throw new Backend.Bytes(files.get(id), fileTypes.get(id));
    }

    // --- profile ---

    /** Multipart: text parts mobile and token, the image under "headFile". */
    private JsonObject editHead(Backend.Request request) {
        Map<String, Part> parts = multipart(request);
        JsonObject body = new JsonObject();
        body.addProperty("token", parts.containsKey("token") ? parts.get("token").text() : "");
        Backend.Account account = backend.user(body);
        Part head = parts.get("headFile");
        if (head == null || head.data.length == 0) {
            throw fail(1001, "请选择头像图片");
        }
        account.headUrl = saveFile(head.data, head.filename == null ? "head" : head.filename, head.type);
        return ok("头像上传成功", account.headUrl);
    }

    /** Changes only the fields sent: nickName (type "1"), birthday (yyyy-MM-dd) or sex ("1" man, "0" woman). */
    private JsonObject editUserInfo(Backend.Request request) {
        JsonObject body = request.body;
        Backend.Account account = backend.user(body);
        boolean any = false;
        if (body.has("nickName") && !body.get("nickName").isJsonNull()) {
            String nickName = text(body, "nickName").trim();
            if (nickName.isEmpty() || nickName.length() > 20) {
                throw fail(1001, "昵称须为1到20个字");
            }
            account.nickName = nickName;
            any = true;
        }
        if (body.has("birthday") && !body.get("birthday").isJsonNull()) {
            Date date = date(text(body, "birthday"), "yyyy-MM-dd");
            if (date == null || date.after(new Date())) {
                throw fail(1001, "生日格式错误");
            }
            account.birthday = text(body, "birthday");
            any = true;
        }
        if (body.has("sex") && !body.get("sex").isJsonNull()) {
            if (!text(body, "sex").matches("[01]")) {
                throw fail(1001, "性别错误");
            }
            account.sex = text(body, "sex");
            any = true;
        }
        if (!any) {
            throw fail(1001, "没有要修改的内容");
        }
        return ok("修改成功", null);
    }

    /** Both passwords as the app sends them (MD5); the session stays as it is. */
    private JsonObject changePassword(Backend.Request request) {
        JsonObject body = request.body;
        Backend.Account account = backend.user(body);
        if (!account.password.equals(text(body, "oldPwd"))) {
            throw fail(1001, "原密码错误");
        }
        if (text(body, "newPwd").isEmpty()) {
            throw fail(1001, "新密码不能为空");
        }
        if (text(body, "newPwd").equals(account.password)) {
            throw fail(1001, "新密码不能与原密码相同");
        }
        account.password = text(body, "newPwd");
        return ok("密码修改成功，请重新登录", null);
    }

    /**
     * Real-name verification, decided at once (no reviewer here): a well-formed name and a valid
     * 18-digit ID number (date and check digit) not verified by another account -> authorized "3" and
     * the name kept; else authorized "4" (rejected) with the reason. Only "1" and "4" may apply.
     */
    private JsonObject authName(Backend.Request request) {
        JsonObject body = request.body;
        Backend.Account account = backend.user(body);
        if (!"1".equals(account.authorized) && !"4".equals(account.authorized)) {
            throw fail(1001, "3".equals(account.authorized) ? "已实名认证" : "认证申请处理中");
        }
        String name = text(body, "name").trim();
        String id = text(body, "identity").trim().toUpperCase();
        String reason = null;
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}|[A-Za-z][A-Za-z .]{1,39}")) {
            reason = "姓名格式错误，认证被驳回";
        } else if (!validId(id)) {
            reason = "身份证号码无效，认证被驳回";
        } else if (identities.containsKey(id) && !identities.get(id).equals(account.mobile)) {
            reason = "该身份证号已被其他账号认证，认证被驳回";
        }
        Map<String, String> result = new HashMap<>();
        if (reason == null) {
            account.authorized = "3";
            account.name = name;
            identities.put(id, account.mobile);
            result.put("reason", "实名认证通过");
        } else {
            account.authorized = "4";
            result.put("reason", reason);
        }
        return ok(result.get("reason"), result);
    }

    private static boolean validId(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        Date birth = date(id.substring(6, 14), "yyyyMMdd");
        if (birth == null || birth.after(new Date())) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    // --- delivery addresses: AddressResult rows {addressId, addressee, mobile, address, type ("1" default)} ---

    private List<Map<String, String>> addresses(Backend.Account account) {
        return addresses.computeIfAbsent(account.mobile, m -> new ArrayList<>());
    }

    private Map<String, String> address(Backend.Account account, String addressId) {
        for (Map<String, String> row : addresses(account)) {
            if (row.get("addressId").equals(addressId)) {
                return row;
            }
        }
        throw fail(1001, "地址不存在");
    }

    /** Copies name/phone/address of an AddAddressSend or EditAddressSend into a row, checked. */
    private static void fill(Map<String, String> row, JsonObject body) {
        if (text(body, "name").trim().isEmpty()) {
            throw fail(1001, "请输入收货人");
        }
        if (!text(body, "phone").matches("1\\d{10}")) {
            throw fail(1001, "请输入正确的手机号");
        }
        if (text(body, "address").trim().isEmpty()) {
            throw fail(1001, "请输入地址");
        }
        row.put("addressee", text(body, "name").trim());
        row.put("mobile", text(body, "phone"));
        row.put("address", text(body, "address").trim());
    }

    /** A new address is not the default; the user sets one with modifyAddres type "1". */
    private JsonObject saveAddress(Backend.Request request) {
        Backend.Account account = backend.user(request.body);
        Map<String, String> row = new LinkedHashMap<>();
        row.put("addressId", String.valueOf(nextAddressId++));
        fill(row, request.body);
        row.put("type", "0");
        addresses(account).add(row);
        return ok("添加成功", null);
    }

    /** Rewrites the row with the values sent; type "1" makes it the one default, anything else clears it. */
    private JsonObject modifyAddress(Backend.Request request) {
        Backend.Account account = backend.user(request.body);
        Map<String, String> row = address(account, text(request.body, "addressId"));
        fill(row, request.body);
        boolean isDefault = "1".equals(text(request.body, "type"));
        if (isDefault) {
            for (Map<String, String> other : addresses(account)) {
                other.put("type", "0");
            }
        }
        row.put("type", isDefault ? "1" : "0");
        return ok("修改成功", null);
    }

    private JsonObject deleteAddress(Backend.Request request) {
        Backend.Account account = backend.user(request.body);
        addresses(account).remove(address(account, text(request.body, "addressId")));
        return ok("删除成功", null);
    }

    // --- who may see the health records: state "0" private, "1" own doctors, "2" public ---

    private Map<String, String> permissions(Backend.Account account) {
        return permissions.computeIfAbsent(account.mobile, m -> new HashMap<>());
    }

    /** A user who never chose gets "0" (private). */
    private JsonObject getRecordPermission(Backend.Request request) {
        Backend.Account account = backend.user(request.body);
        Map<String, String> result = new HashMap<>();
        result.put("state", permissions(account).getOrDefault(RECORD_WORK_TYPE, "0"));
        return ok("成功", result);
    }

    private JsonObject setRecordPermission(Backend.Request request) {
        Backend.Account account = backend.user(request.body);
        if (!RECORD_WORK_TYPE.equals(text(request.body, "workType"))) {
            throw fail(1001, "workType错误");
        }
        if (!text(request.body, "state").matches("[012]")) {
            throw fail(1001, "state错误");
        }
        permissions(account).put(RECORD_WORK_TYPE, text(request.body, "state"));
        return ok("设置成功", null);
    }

    // --- helpers ---

    private static Date date(String value, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            return value.length() == pattern.length() ? format.parse(value) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    /** One part of a multipart body. */
    static class Part {
        String filename;
        String type;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern PARAM = Pattern.compile("[;:]\\s*(name|filename)=\"([^\"]*)\"");

    /** The parts of a multipart request (any multipart subtype) by their form names. */
    static Map<String, Part> multipart(Backend.Request request) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(request.header("Content-Type"));
        if (!request.header("Content-Type").startsWith("multipart/") || !b.find()) {
            throw fail(1001, "需要multipart请求");
        }
        String delimiter = "--" + b.group(1);
        String all = new String(request.raw, StandardCharsets.ISO_8859_1);   // one char per byte
        Map<String, Part> parts = new LinkedHashMap<>();
        for (int at = all.indexOf(delimiter); at >= 0 && !all.startsWith("--", at + delimiter.length()); ) {
            int next = all.indexOf("\r\n" + delimiter, at);
            int headEnd = all.indexOf("\r\n\r\n", at);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            Part part = new Part();
            String name = null;
            for (String line : all.substring(at + delimiter.length(), headEnd).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    for (Matcher m = PARAM.matcher(line); m.find(); ) {
                        if (m.group(1).equals("name")) {
                            name = m.group(2);
                        } else {
                            part.filename = m.group(2);
                        }
                    }
                } else if (lower.startsWith("content-type:")) {
                    part.type = line.substring("content-type:".length()).trim();
                }
            }
            part.data = all.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            if (name != null) {
                parts.put(name, part);
            }
            at = next + 2;
        }
        return parts;
    }
}

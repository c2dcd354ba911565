/*
 * Turns server data fetched from the network into a ready VPN profile. loadConfig runs
 * ConfigRequestCallable on a one-shot executor, blocks for its JSON reply, picks one server entry
 * at random and fills the given PhotoItem's country, server id, OpenVPN config text and two text
 * fields. fetchServerList likewise runs RandomUtil on its own executor and returns its string.
 * Both block the caller until the worker finishes.
 */
package app.vpn;

import android.content.Context;

import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import decoder.StringDecoder;
import model.PhotoItem;
import util.RandomUtil;

public final class ServerConfigLoader {
    public static PhotoItem loadConfig(Context context, PhotoItem config) {
        try {
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            // get blocks until the callable finishes; the callable returns a fallback string
            // rather than throwing when its request fails.
            String str = (String) newSingleThreadExecutor.submit(new ConfigRequestCallable(context, config)).get();
            newSingleThreadExecutor.shutdown();
            JSONObject jSONObject = new JSONObject(str);
            JSONArray jSONArray = jSONObject.getJSONArray(StringDecoder.decode(-4217536156876L));
            // nextInt throws on an empty array, which sends control to the catch before any field
            // of config is changed.
            JSONObject jSONObject2 = jSONArray.getJSONObject(new Random().nextInt(jSONArray.length()));
            // The value is read but not used, so a missing key still throws here before config is
            // modified.
            jSONObject2.getString(StringDecoder.decode(-4251895895244L));
            Objects.requireNonNull(config);
            StringDecoder.decode(-4286255633612L);
            // Fields are assigned one at a time, so an exception on a later key leaves config with
            // some fields updated and the rest as before.
            config.country = ForceDarkHelper.getCountryName(jSONObject2.getString(StringDecoder.decode(-4290550600908L)));
            config.serverId = jSONObject2.getString(StringDecoder.decode(-4324910339276L));
            String protocol = StringDecoder.decodeValue(jSONObject.getString(StringDecoder.decode(-4359270077644L)));
            String ipAddress = jSONObject2.getString(StringDecoder.decode(-4397924783308L));
            String port = jSONObject2.getString(StringDecoder.decode(-4432284521676L));
            String userName = jSONObject.getString(StringDecoder.decode(-4453759358156L));
            String password = jSONObject.getString(StringDecoder.decode(-4492414063820L));
            String certificate = jSONObject.getString(StringDecoder.decode(-4531068769484L));
            config.config = "client\ndev tun\nproto :templateProtocol:\n\nremote :templateIPAddress: :templatePort:\n\n<auth-user-pass>\n:templateUserName:\n:templateUserPassword:\n</auth-user-pass>\n\n<ca>\n:templateCertificate:\n</ca>\n\nverb 0\nroute-nopull\nnobind\nroute 0.0.0.0 0.0.0.0\ndhcp-option DNS 8.8.8.8\ndhcp-option DNS 8.8.4.4".replace(":templateProtocol:", protocol.toLowerCase()).replace(":templateIPAddress:", ipAddress).replace(":templatePort:", port).replace(":templateUserName:", userName).replace(":templateCertificate:", certificate).replace(":templateUserPassword:", password);
            config.infoText = jSONObject.getString(StringDecoder.decode(-4586903344332L));
            config.extraText = jSONObject.getString(StringDecoder.decode(-4625558049996L));
            // Parses a value only to check that it is an integer; a non-numeric value throws into
            // the catch, though every config field is already set by then.
            Integer.parseInt(jSONObject2.getString(StringDecoder.decode(-4664212755660L)));
            StringDecoder.decodeValue(jSONObject.getString(StringDecoder.decode(-4685687592140L)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    public static String fetchServerList(Context context) {
        String fallback = StringDecoder.decode(-4213241189580L);
        try {
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            // The string comes back from the worker thread; any exception, including interruption
            // while waiting, makes the method return the decoded fallback instead.
            String str = newSingleThreadExecutor.submit(new RandomUtil(context, 1)).get();
            newSingleThreadExecutor.shutdown();
            return str;
        } catch (Exception e) {
            e.printStackTrace();
            return fallback;
        }
    }
}

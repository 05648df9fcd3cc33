/*
 * Collects web hosts that a virtual package declares in its activities' intent filters. It gets
 * the parsed package from VirtualPackageManagerService and walks activities and filters in order.
 * It returns the hosts of only the first filter that qualifies, or null when the package is
 * unknown or no filter qualifies.
 */
package com.calvitia.sdk.server.virtualservice.pm.verify.domain;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageParser;
import android.text.TextUtils;
import android.util.Patterns;

import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DomainUtils {
    /**
     * Accepts a domain name with an optional leading "*." wildcard; isValidHost requires the whole
     * string to match.
     */
    private static final Pattern DOMAIN_PATTERN =
            Pattern.compile("(\\*\\.)?" + Patterns.DOMAIN_NAME.pattern());
    private static final int MAX_TOTAL_WEIGHT = 1048576;

    public static final Matcher sMatcher = DOMAIN_PATTERN.matcher("");

    public static Set<String> getVerifiedHosts(String pkg, boolean onlyAutoVerify, boolean onlyValidHost) {
        PackageParser.Package packageParser = VirtualPackageManagerService.getDefault().getPackage(pkg);
        if (packageParser == null) {
            return null;
        }
        Set<String> hosts = new LinkedHashSet<>();
        List<PackageParser.Activity> activities = packageParser.activities;
        for (int i = 0; !activities.isEmpty() && i < activities.size(); i++) {
            PackageParser.Activity activity = activities.get(i);
            List<? extends IntentFilter> intentFilters = activity.intents;
            for (int j = 0; !intentFilters.isEmpty() && j < intentFilters.size(); j++) {
                IntentFilter filter = intentFilters.get(j);
                boolean autoVerify = (Boolean) RefHelper.callMethod(filter, "getAutoVerify");
                // With onlyAutoVerify false every filter is considered, otherwise only autoVerify
                // ones. Either way the filter needs the DEFAULT category and must handle web URIs.
                if (!onlyAutoVerify || autoVerify) {
                    boolean webScheme = (Boolean) RefHelper.callMethod(filter,
                            "handlesWebUris", onlyAutoVerify);
                    if (!filter.hasCategory(Intent.CATEGORY_DEFAULT) || !webScheme) {
                        continue;
                    }
                    int filterCount = filter.countDataAuthorities();
                    int domainWeightSum = 0;
                    boolean ranOutOfSpace = false;
                    // stop adding hosts once their total weight reaches the limit
                    for (int n = 0; n < filterCount; n++) {
                        if (ranOutOfSpace) {
                            break;
                        }
                        final String host = filter.getDataAuthority(n).getHost();
                        // Keeps hosts whose validity equals onlyValidHost, so passing false
                        // collects only invalid hosts. A duplicate host still adds its weight even
                        // though the set keeps one copy. The host that crosses the limit is still
                        // added before the loop stops.
                        if (isValidHost(host) == onlyValidHost) {
                            domainWeightSum += weightOf(host);
                            ranOutOfSpace = domainWeightSum >= MAX_TOTAL_WEIGHT;
                            hosts.add(host);
                        }
                    }
                    return hosts;
                }
            }
        }
        return null;
    }

    public static int weightOf(String host) {
        return baseWeight(host);
    }

    public static boolean isValidHost(String host) {
        return TextUtils.isEmpty(host) ? false : DOMAIN_PATTERN.matcher(host).matches();
    }

    public static int baseWeight(String host) {
        // Example: "example.com" has 11 characters, giving 12 + 22 = 34.
        return 12 + host.length() * 2;
    }
}

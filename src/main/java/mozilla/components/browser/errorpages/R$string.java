/*
 * Holds one public static int per string key used by the browser error pages: each field's name is
 * the key and its value is the integer identifier that code hands on when it needs that text.
 * There are no methods and no state beyond these fields, so nothing here depends on the order of
 * calls.
 */
package mozilla.components.browser.errorpages;

/**
 * Final, so it can't be subclassed; every member is static, so callers read fields through the
 * class name rather than an instance.
 */
public final class R$string {
    /**
     * The fields are not final, so Java does not treat them as compile-time constants: they can't
     * be switch case labels, callers read them at run time, and any code can reassign them. The
     * values rise by exactly one per line, from 2132018406 here to 2132018487 at the end, so no
     * two fields share a value.
     */
    public static int mozac_browser_errorpages_archive_check_button = 2132018406;
    public static int mozac_browser_errorpages_archive_checking = 2132018407;
    public static int mozac_browser_errorpages_archive_description = 2132018408;
    public static int mozac_browser_errorpages_archive_not_found = 2132018409;
    public static int mozac_browser_errorpages_archive_retry = 2132018410;
    public static int mozac_browser_errorpages_archive_search_web = 2132018411;
    public static int mozac_browser_errorpages_archive_unreachable = 2132018412;
    /**
     * The eight archive_ keys above stand alone rather than in title and message pairs.
     */
    public static int mozac_browser_errorpages_archive_wayback_machine = 2132018413;
    /**
     * From here most errors pair a _message with a _title, and in each pair the message comes
     * first, so its value is one less than its title's (2132018414 and 2132018415 here).
     */
    public static int mozac_browser_errorpages_connection_failure_message = 2132018414;
    public static int mozac_browser_errorpages_connection_failure_title = 2132018415;
    public static int mozac_browser_errorpages_content_crashed_message = 2132018416;
    public static int mozac_browser_errorpages_content_crashed_title = 2132018417;
    public static int mozac_browser_errorpages_corrupted_content_message = 2132018418;
    public static int mozac_browser_errorpages_corrupted_content_title = 2132018419;
    public static int mozac_browser_errorpages_file_access_denied_message = 2132018420;
    public static int mozac_browser_errorpages_file_access_denied_title = 2132018421;
    public static int mozac_browser_errorpages_file_not_found_message = 2132018422;
    public static int mozac_browser_errorpages_file_not_found_title = 2132018423;
    public static int mozac_browser_errorpages_generic_message = 2132018424;
    public static int mozac_browser_errorpages_generic_title = 2132018425;
    public static int mozac_browser_errorpages_harmful_addon_uri_message = 2132018426;
    public static int mozac_browser_errorpages_harmful_addon_uri_title = 2132018427;
    /**
     * The httpsonly group adds back and button keys beside its title and message, so it has four
     * identifiers rather than two.
     */
    public static int mozac_browser_errorpages_httpsonly_back = 2132018428;
    public static int mozac_browser_errorpages_httpsonly_button = 2132018429;
    public static int mozac_browser_errorpages_httpsonly_message = 2132018430;
    public static int mozac_browser_errorpages_httpsonly_title = 2132018431;
    public static int mozac_browser_errorpages_invalid_content_encoding_message = 2132018432;
    public static int mozac_browser_errorpages_invalid_content_encoding_title = 2132018433;
    public static int mozac_browser_errorpages_malformed_uri_message = 2132018434;
    /**
     * Malformed-URI errors have a second message and title with the _alternative suffix, each a
     * separate identifier from the plain one (2132018435 against 2132018434).
     */
    public static int mozac_browser_errorpages_malformed_uri_message_alternative = 2132018435;
    public static int mozac_browser_errorpages_malformed_uri_title = 2132018436;
    public static int mozac_browser_errorpages_malformed_uri_title_alternative = 2132018437;
    public static int mozac_browser_errorpages_net_interrupt_message = 2132018438;
    public static int mozac_browser_errorpages_net_interrupt_title = 2132018439;
    public static int mozac_browser_errorpages_net_reset_message = 2132018440;
    public static int mozac_browser_errorpages_net_reset_title = 2132018441;
    public static int mozac_browser_errorpages_net_timeout_message = 2132018442;
    public static int mozac_browser_errorpages_net_timeout_title = 2132018443;
    /**
     * The no_internet keys break the pairing: error_code and refresh_button sit beside message_2
     * and title_2, and this class has no unsuffixed no_internet message or title.
     */
    public static int mozac_browser_errorpages_no_internet_error_code = 2132018444;
    public static int mozac_browser_errorpages_no_internet_message_2 = 2132018445;
    public static int mozac_browser_errorpages_no_internet_refresh_button = 2132018446;
    public static int mozac_browser_errorpages_no_internet_title_2 = 2132018447;
    public static int mozac_browser_errorpages_offline_message = 2132018448;
    public static int mozac_browser_errorpages_offline_title = 2132018449;
    /**
     * page_refresh stands alone and is not tied to any one error.
     */
    public static int mozac_browser_errorpages_page_refresh = 2132018450;
    public static int mozac_browser_errorpages_port_blocked_message = 2132018451;
    public static int mozac_browser_errorpages_port_blocked_title = 2132018452;
    public static int mozac_browser_errorpages_proxy_connection_refused_message = 2132018453;
    public static int mozac_browser_errorpages_proxy_connection_refused_title = 2132018454;
    public static int mozac_browser_errorpages_redirect_loop_message = 2132018455;
    public static int mozac_browser_errorpages_redirect_loop_title = 2132018456;
    /**
     * Four pairs follow, two with the safe_browsing_ prefix and two with only safe_, so the names
     * must be used exactly as written.
     */
    public static int mozac_browser_errorpages_safe_browsing_malware_uri_message = 2132018457;
    public static int mozac_browser_errorpages_safe_browsing_malware_uri_title = 2132018458;
    public static int mozac_browser_errorpages_safe_browsing_unwanted_uri_message = 2132018459;
    public static int mozac_browser_errorpages_safe_browsing_unwanted_uri_title = 2132018460;
    public static int mozac_browser_errorpages_safe_harmful_uri_message = 2132018461;
    public static int mozac_browser_errorpages_safe_harmful_uri_title = 2132018462;
    public static int mozac_browser_errorpages_safe_phishing_uri_message = 2132018463;
    public static int mozac_browser_errorpages_safe_phishing_uri_title = 2132018464;
    /**
     * The bad_cert group has six keys, adding accept_temporary, advanced, back and techInfo to its
     * message and title.
     */
    public static int mozac_browser_errorpages_security_bad_cert_accept_temporary = 2132018465;
    public static int mozac_browser_errorpages_security_bad_cert_advanced = 2132018466;
    public static int mozac_browser_errorpages_security_bad_cert_back = 2132018467;
    public static int mozac_browser_errorpages_security_bad_cert_message = 2132018468;
    public static int mozac_browser_errorpages_security_bad_cert_techInfo = 2132018469;
    public static int mozac_browser_errorpages_security_bad_cert_title = 2132018470;
    /**
     * The bad_hsts_cert group has five keys and no accept_temporary, and its info key is techInfo2
     * rather than techInfo, so replacing the bad_cert prefix with bad_hsts_cert does not give a
     * field name for every key.
     */
    public static int mozac_browser_errorpages_security_bad_hsts_cert_advanced = 2132018471;
    public static int mozac_browser_errorpages_security_bad_hsts_cert_back = 2132018472;
    public static int mozac_browser_errorpages_security_bad_hsts_cert_message = 2132018473;
    public static int mozac_browser_errorpages_security_bad_hsts_cert_techInfo2 = 2132018474;
    public static int mozac_browser_errorpages_security_bad_hsts_cert_title = 2132018475;
    public static int mozac_browser_errorpages_security_ssl_message = 2132018476;
    public static int mozac_browser_errorpages_security_ssl_title = 2132018477;
    public static int mozac_browser_errorpages_unknown_host_message = 2132018478;
    public static int mozac_browser_errorpages_unknown_host_title = 2132018479;
    public static int mozac_browser_errorpages_unknown_protocol_message = 2132018480;
    public static int mozac_browser_errorpages_unknown_protocol_title = 2132018481;
    public static int mozac_browser_errorpages_unknown_proxy_host_message = 2132018482;
    public static int mozac_browser_errorpages_unknown_proxy_host_title = 2132018483;
    public static int mozac_browser_errorpages_unknown_socket_type_message = 2132018484;
    public static int mozac_browser_errorpages_unknown_socket_type_title = 2132018485;
    public static int mozac_browser_errorpages_unsafe_content_type_message = 2132018486;
    public static int mozac_browser_errorpages_unsafe_content_type_title = 2132018487;
}

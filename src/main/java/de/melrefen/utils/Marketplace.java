package de.melrefen.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant holds its name, a postal code regex, a portal host, a shop host, a contact mail
 * and a mail subject. The static lookup maps below must be kept in step when a constant is added.
 */
public enum Marketplace {

	// FORMAT: name/postal code regex/portal host/shop host/contact mail/mail subject
	AT("melrefen_at", "\\d{4}", "www.portal-at.example", "www.shop-de.example", "kontakt@portal-at.example", "Kontaktnachricht an portal-at.example"),
	DE("melrefen_de", "\\d{5}", "www.portal-de.example", "www.shop-de.example", "kontakt@portal-de.example", "Kontaktnachricht an portal-de.example"),
	/**
	 * The UK pattern is anchored and matches only uppercase postcodes. The other patterns carry no
	 * anchors, so callers decide between full and partial matching.
	 */
	FR("melrefen_fr", "\\d{2}[ ]?\\d{3}", "www.portal-fr.example", "www.shop-fr.example", "kontakt@portal-fr.example", "Message à portal-fr.example"), UK("melrefen_uk",
			"^([A-Z](([0-9][0-9]?)|([A-Z][0-9][0-9]?)|([A-Z]?[0-9][A-Z])) ?[0-9][ABD-HJLNP-UW-Z]{2})$", "www.portal-uk.example", "www.shop-de.example", "contact@portal.example",
			"Contact message to portal-uk.example");

	/**
	 * Default marketplace for processing
	 */
	public static final Marketplace DEFAULT_MARKETPLACE = Marketplace.DE;

	/**
	 * These maps link marketplace names and country codes in both directions. Only the keys put in
	 * the static block resolve.
	 */
	static Map<String, String> sMarketplaceCountryCodeMap = new HashMap<String, String>();
	static Map<String, String> sCountryMarketplaceMap;

	static {
		sMarketplaceCountryCodeMap.put("melrefen_at", "at");
		sMarketplaceCountryCodeMap.put("melrefen_de", "de");
		sMarketplaceCountryCodeMap.put("melrefen_fr", "fr");
		sMarketplaceCountryCodeMap.put("melrefen_uk", "uk");
		sCountryMarketplaceMap = new HashMap<String, String>();
		sCountryMarketplaceMap.put("at", "melrefen_at");
		sCountryMarketplaceMap.put("de", "melrefen_de");
		sCountryMarketplaceMap.put("fr", "melrefen_fr");
		sCountryMarketplaceMap.put("uk", "melrefen_uk");
	}

	/** Name of the marketplace: See {@link #getMarketplaceName()}. */
	private final String mMarketplaceName;
	/** Regex postcode pattern for this marketplace */
	private final String postalCode;
	/** Portal host of this marketplace */
	private final String portalURL;
	/** Shop host of this marketplace */
	private final String medimopURL;
	/** Contact mail address of this marketplace */
	private final String contactMail;
	/** Subject line for contact mails */
	private final String subject;

	/**
	 * Constructor
	 * 
	 * @param pMarketplaceName
	 *            Name of the market place such as
	 *            {@link #getMarketplaceName()}
	 */
	private Marketplace(String pMarketplaceName, String regex, String pPortalURL, String medimopsURL, String contactMail, String subject) {
		mMarketplaceName = pMarketplaceName;
		postalCode = regex;
		portalURL = pPortalURL;
		medimopURL = medimopsURL;
		this.contactMail= contactMail;
		this.subject=subject;
	}

	/**
	 * @return "melrefen_de" or "melrefen_uk"
	 */
	public String getMarketplaceName() {
		return mMarketplaceName;
	}

	/**
	 * Returns null for any name that is missing from sMarketplaceCountryCodeMap.
	 */
	public String getCountryCode() {
		return sMarketplaceCountryCodeMap.get(mMarketplaceName);
	}

	/**
	 * An unknown or null country falls back to the default marketplace name and never yields null.
	 * The map uses "uk", not "gb".
	 */
	public static String getMarketplaceName(String pCountry) {
		String marketplace = sCountryMarketplaceMap.get(pCountry);
		if (marketplace == null) {
			marketplace = DEFAULT_MARKETPLACE.getMarketplaceName();
		}
		return marketplace;
	}

	/**
	 * Looks up the marketplace with the given name.
	 * 
	 * @param pName
	 *            one of "melrefen_at", "melrefen_de", "melrefen_fr", "melrefen_uk"
	 * @return the matching marketplace
	 * @throws IllegalArgumentException
	 *             if {@code pName} did not match any Marketplace
	 */
	public static Marketplace fromName(String pName) throws IllegalArgumentException {
		// The loop tests equality on the marketplace name, so a null pName throws nothing here and
		// ends in the IllegalArgumentException below.
		for (Marketplace mp : values()) {
			if (mp.getMarketplaceName().equals(pName)) {
				return mp;
			}
		}
		throw new IllegalArgumentException("No marketplace with name: " + pName);
	}

	/**
	 * Same with a fallback: Always returns SOME market
	 * place. The default marketplace is given as last parameter.
	 * 
	 * @see Marketplace#fromName(String)
	 * @param pName name of the marketplace
	 * @return The correct one or the given default if no marketplace matches
	 */
	public static Marketplace fromName(String pName, Marketplace pDefaultMarketplace) {
		try {
			return fromName(pName);
		} catch (IllegalArgumentException e) {
			// The given default is returned as it is, so if the caller passes null, the result can
			// still be null.
			return pDefaultMarketplace;
		}
	}
	/**
	 * @return the regex postal code pattern of this marketplace
	 */
	public String getPostalCode() {
		return postalCode;
	}
	/**
	 * Return Regex postal code pattern for given Marketplace name.
	 * 
	 * @param marketplaceName "melrefen_at", or "melrefen_de" etc
	 * @return The regex when known, otherwise null.
	 */
	public static String getPostalCode(String marketplaceName){
		// A null marketplaceName throws NullPointerException here, and the same holds in the other
		// static getters that take a name.
		if (marketplaceName.equals(Marketplace.DE.getMarketplaceName()))
			return Marketplace.DE.getPostalCode();
		if (marketplaceName.equals(Marketplace.AT.getMarketplaceName()))
			return Marketplace.AT.getPostalCode();
		if (marketplaceName.equals(Marketplace.FR.getMarketplaceName()))
			return Marketplace.FR.getPostalCode();
		if (marketplaceName.equals(Marketplace.UK.getMarketplaceName()))
			return Marketplace.UK.getPostalCode();
		return null;
	}

	
	public String getPortalURL() {
		return portalURL;
	}
	public String getMedimopURL() {
		return medimopURL;
	}
	/**
	 * @return A contact mail address for user contacts.
	 */
	public String getContactMail(){
		return contactMail;
	}
	/**
	 * @return A phrase to be used as subject for contact mail address for user contacts.
	 */
	public String getMailSubject(){
		return subject;
	}
	/**
	 * Returns null for an unknown name, like the other static getters that take a name.
	 */
	public static String getPortalURL(String marketplaceName){
		if (marketplaceName.equals(Marketplace.DE.getMarketplaceName()))
			return Marketplace.DE.getPortalURL();
		if (marketplaceName.equals(Marketplace.AT.getMarketplaceName()))
			return Marketplace.AT.getPortalURL();
		if (marketplaceName.equals(Marketplace.FR.getMarketplaceName()))
			return Marketplace.FR.getPortalURL();
		if (marketplaceName.equals(Marketplace.UK.getMarketplaceName()))
			return Marketplace.UK.getPortalURL();
		return null;
	}

	public static String getMedimopsURL(String marketplaceName){
		if (marketplaceName.equals(Marketplace.DE.getMarketplaceName()))
			return Marketplace.DE.getMedimopURL();
		if (marketplaceName.equals(Marketplace.AT.getMarketplaceName()))
			return Marketplace.AT.getMedimopURL();
		if (marketplaceName.equals(Marketplace.FR.getMarketplaceName()))
			return Marketplace.FR.getMedimopURL();
		if (marketplaceName.equals(Marketplace.UK.getMarketplaceName()))
			return Marketplace.UK.getMedimopURL();
		return null;
	}
	/**
	 * Returns the contact mail for the given marketplace name.
	 * @param marketplaceName "melrefen_at", or "melrefen_de" etc
	 * @return the contact mail, or null if the name is unknown
	 */
	public static String getContactMail(String marketplaceName){
		if (marketplaceName.equals(Marketplace.DE.getMarketplaceName()))
			return Marketplace.DE.getContactMail();
		if (marketplaceName.equals(Marketplace.AT.getMarketplaceName()))
			return Marketplace.AT.getContactMail();
		if (marketplaceName.equals(Marketplace.FR.getMarketplaceName()))
			return Marketplace.FR.getContactMail();
		if (marketplaceName.equals(Marketplace.UK.getMarketplaceName()))
			return Marketplace.UK.getContactMail();
		return null;
	}
	/**
	 * The mail subject for contact messages.
	 * @param marketplaceName "melrefen_at", or "melrefen_de" etc
	 * @return the mail subject, or null if the name is unknown
	 */
	public static String getMailSubject(String marketplaceName){
		if (marketplaceName.equals(Marketplace.DE.getMarketplaceName()))
			return Marketplace.DE.getMailSubject();
		if (marketplaceName.equals(Marketplace.AT.getMarketplaceName()))
			return Marketplace.AT.getMailSubject();
		if (marketplaceName.equals(Marketplace.FR.getMarketplaceName()))
			return Marketplace.FR.getMailSubject();
		if (marketplaceName.equals(Marketplace.UK.getMarketplaceName()))
			return Marketplace.UK.getMailSubject();
		return null;
	}
	/**
	 * Returns the postal code regex for a country code.
	 * 
	 * @param pCountryZIP
	 *            "gb" or "de" or "fr" or "at"
	 * @return The local ZIP pattern regex, or null if the code is unknown.
	 *         "gb" maps to the UK marketplace.
	 */
	public static String getCountryZIP(String pCountryZIP) {
		// The comparison is done on the literal, so null input returns null. Only "gb" maps to UK;
		// "uk" does not match and returns null.
		if ("de".equals(pCountryZIP)) {
			return DE.getPostalCode();
		} else if ("at".equals(pCountryZIP)) {
			return AT.getPostalCode();
		} else if ("fr".equals(pCountryZIP)) {
			return FR.getPostalCode();
		} else if ("gb".equals(pCountryZIP)) {
			return UK.getPostalCode();
		}
		return null;
	}
}

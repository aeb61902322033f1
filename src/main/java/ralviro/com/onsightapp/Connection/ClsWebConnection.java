/*
 * Wraps a remote SOAP 1.1 web service: each instance method packs its String arguments into a
 * request named after one remote operation, posts it through ksoap2 and returns the reply as text.
 * Every SOAP method except FunGetUserPosition posts to the instance's StrAndroidServerURL; that
 * one builds its endpoint from the static StrLocalIPAddress and StrLocalServiceName, which must be
 * set before it runs. The static FunIsNetAvailable and FunServerAvailable probes test reachability
 * with a plain connection, and many SOAP methods call FunIsNetAvailable first and return NA (one
 * returns NI) without contacting the service. In each SOAP method the transport call and reply
 * read sit inside a catch of Exception that logs and falls through to an empty-string return, so
 * "" covers transport errors, SOAP faults and a null reply alike.
 */
package ralviro.com.onsightapp.Connection;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Each method builds its request object, envelope and transport as locals, so calls on one
 * instance share nothing but the endpoint field, and the class adds no locking. Every call blocks
 * the calling thread until the network exchange ends or fails, so the returned String is only
 * available after the full round trip.
 */
public class ClsWebConnection {
    /**
     * Text inserted between the scheme and the path by FunGetUserPosition; nothing in this class
     * assigns it. Being static, one value serves every instance. If it is still null when that
     * method runs, string concatenation writes the word null into the host part, the call then
     * fails inside the try, and the result is an empty string.
     */
    public static String StrLocalIPAddress;
    /**
     * Path segment for FunGetUserPosition, also static, where the value NA after trimming means no
     * segment. It must be non-null before that method runs: trim() is called before the try block,
     * so a NullPointerException there reaches the caller instead of becoming an empty result.
     * FunLogGPSPosition only writes it to the log.
     */
    public static String StrLocalServiceName;
    /**
     * Endpoint for every SOAP call except FunGetUserPosition. It is a package-access instance
     * field without final, so code in this package can point one instance elsewhere without
     * affecting others; the static FunServerAvailable probe cannot read it and carries its own
     * copy of the same literal.
     */
    String StrAndroidServerURL = "https://service.example/Service.asmx";

    /**
     * Returns true once a plain connection to a public website opens, false when that attempt
     * throws an IOException. It is static and keeps no state. Because it connects afresh on each
     * invocation, every guarded SOAP method pays one extra connection before sending its real
     * request, and NA from those methods means this general probe failed, not that the service
     * host was tested.
     */
    public static boolean FunIsNetAvailable() {
        try {
            // The address is a fixed literal, so MalformedURLException can only arise if the
            // literal is edited; openConnection() itself does no network work.
            URL url = new URL("http://www.google.com");
            URLConnection urlc = url.openConnection();
            // connect() is where the name lookup and connection setup happen; nothing is sent or
            // read afterwards, so reaching the host is the whole test and the page content never
            // matters.
            urlc.connect();
            Log.d("Internet", " @@@@@@@@ Internet connected @@@@@@");
            return true;
        } catch (MalformedURLException e1) {
            // Rethrown unchecked so the method needs no throws clause; a caller would see a
            // RuntimeException rather than a false result.
            throw new RuntimeException(e1);
        } catch (IOException e) {
            // Unknown host, refused connection and similar I/O failures all end here as offline.
            // Unchecked exceptions, such as NetworkOnMainThreadException when Android forbids
            // network use on the main thread, are not caught by either branch and propagate to the
            // caller.
            Log.d("Internet", " @@@@@@@@ Internet not connected @@@@@@");
            return false;
        }
    }

    /**
     * Static probe of the service host: true if an HTTPS connection to the service address can be
     * set up, false on any IOException. It is separate from the FunIsNetAvailable pre-check that
     * the guarded SOAP methods use, so a caller wanting to know whether the service host itself
     * answers has to call this on its own.
     */
    public static boolean FunServerAvailable() {
        try {
            // An https URL yields an HttpsURLConnection, a subclass of HttpURLConnection, so the
            // cast holds. The literal matches the initial value of StrAndroidServerURL, and
            // changing one does not change the other.
            HttpURLConnection con = (HttpURLConnection) new URL("https://service.example/Service.asmx").openConnection();
            con.connect();
            // disconnect() releases the connection right after connect(); no response code is
            // read, so any host that completes connection setup counts as available whatever the
            // service itself would answer.
            con.disconnect();
            Log.d("Server", " @@@@@@@@ Server connected @@@@@@");
            return true;
        } catch (IOException e) {
            Log.d("Server", " @@@@@@@@ Server not connected @@@@@@");

            return false;
        }
    }


    /**
     * Sends a company code to the FunValidateCompany operation and returns the reply as text, or
     * an empty string on any failure. Unlike FunValidateLogin it has no connectivity pre-check, so
     * being offline surfaces as an exception inside the try and an empty result rather than NA.
     * Its body is the sequence every later SOAP method repeats: build the request object, wrap it
     * in an envelope, post it and turn the reply into a String.
     */
    public String FunValidateCompany(String StrCompCode)
    {
        // response stays empty and is what the method returns on failure. Naming the local String
        // URL obscures java.net.URL for the rest of the method, so a simple name URL here means
        // the string and the class would need its full name; the same holds in every method below
        // that declares this local.
        String response = "", URL = StrAndroidServerURL;
        Log.d("In FunValidateUser", URL);
        final String StrMethodName = "FunValidateCompany";
        // The namespace is used twice, as the namespace of the request element and as the prefix
        // of the SOAPAction header, so both uses change together if this literal changes.
        final String NAMESPACE = "http://tempuri.org/";
        // The request element is named after the remote operation, so this literal, not the Java
        // method name, decides which operation is invoked.
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        // The wire name StrCompanyCode differs from the Java parameter name; what travels is this
        // property name, case included, since XML element names are case-sensitive.
        createReq.addProperty("StrCompanyCode", StrCompCode);

        // SOAP 1.1 framing; the version chooses the envelope namespace and the content type the
        // transport sends.
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Switches ksoap2 to its .NET-compatible encoding, which decides how each outgoing
        // property element is qualified in the XML.
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        // The second argument is the transport timeout in milliseconds, given as 0. A new
        // transport is made per call and dropped when the method returns.
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            // Posts the envelope with the namespace followed by the operation name as SOAPAction;
            // the call blocks until the reply arrives or an exception is thrown, and the parsed
            // reply is stored back in the same envelope.
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            // getResponse() takes the first value in the reply body and throws SoapFault when the
            // service answered with a fault; a body with no value yields null, which fails at the
            // following toString() with a NullPointerException that the catch below absorbs.
            Object createRespo = soapEnvelope.getResponse();
            // Logs the reply text; with a null reply the NullPointerException is thrown here,
            // before the return is reached.
            Log.d("in FunValComp res", createRespo.toString());
            return createRespo.toString();

        } catch (Exception ex) {
            // Catching Exception means I/O errors, SOAP faults, XML parse errors and a null reply
            // all end the same way: the message is logged and control falls through to the
            // empty-string return.
            Log.d("Ex FunValCom", ex.toString());
        }
        // Empty string is the only failure signal here, so callers cannot tell from the result
        // which step failed.
        return response;
    }

    /**
     * Sends company id, user id and serial key to FunValidateLogin and returns the reply text. It
     * is one of the guarded methods: when FunIsNetAvailable reports no connection it returns NA
     * without building a request; once past the guard, an empty string means the call itself
     * failed.
     */
    public String FunValidateLogin(String StrCompID, String StrUserID, String StrSerialKey) {
        String URL = StrAndroidServerURL;
        // The pre-check runs before anything is built, so an offline device costs only the failed
        // probe; since it probes a public site rather than the service host, NA reports general
        // connectivity only.
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunValidateLogin");
        } else {
            return "NA";
        }

        final String StrMethodName = "FunValidateLogin";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);


        // Three properties go out in this order, each under the same name as its Java parameter.
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrSerialKey", StrSerialKey);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            // For a primitive reply this is its text; for a structured reply toString() gives
            // ksoap2's own text rendering of the object, not the raw XML.
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunValidateCompany", ex.toString());
        }
        // Reached only from the catch; NA stays reserved for the offline case above.
        return "";
    }

    /**
     * Registers a new outlet by forwarding twenty-two strings unchanged to FunAddOutlet and
     * returning the reply text, or an empty string on failure. There is no pre-check and no
     * validation: empty or null fields, date formats and the picture value reach the service
     * exactly as the caller passes them. FunUpdateOutlet sends the same fields plus StrOutletID.
     */
    public String FunAddOutlet(String StrCompID, String StrUserID, String StrShopName, String StrPersonName, String StrMobile, String StrWhatsApp, String StrEmail, String StrShopNumber, String StrBuilding, String StrRoadName, String StrArea, String StrStateID, String StrCityID, String StrRouteID, String StrZIP, String StrGSTNumber, String ISDelear, String StrShopPicID, String StrDob, String StrDoa, String StrPan, String StrShoptypeid) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunAddOutlet";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrShopName", StrShopName);
        createReq.addProperty("StrPersonName", StrPersonName);
        createReq.addProperty("StrMobile", StrMobile);
        createReq.addProperty("StrWhatsApp", StrWhatsApp);
        createReq.addProperty("StrEmail", StrEmail);
        createReq.addProperty("StrShopNumber", StrShopNumber);
        createReq.addProperty("StrBuilding", StrBuilding);
        createReq.addProperty("StrRoadName", StrRoadName);
        createReq.addProperty("StrArea", StrArea);
        createReq.addProperty("StrStateID", StrStateID);
        createReq.addProperty("StrCityID", StrCityID);
        createReq.addProperty("StrRouteID", StrRouteID);
        createReq.addProperty("StrZIP", StrZIP);
        createReq.addProperty("StrGSTNumber", StrGSTNumber);
        // ISDelear is sent as the caller's string, not parsed to a boolean as the list methods do
        // with ISDealer, so the text itself, for example true or 1, is what the service receives.
        createReq.addProperty("ISDelear", ISDelear);
        createReq.addProperty("StrDob", StrDob);
        createReq.addProperty("StrDoa", StrDoa);
        createReq.addProperty("StrPan", StrPan);
        createReq.addProperty("StrShoptypeid", StrShoptypeid);
        // The picture argument travels under the name StrShopPic and is added last, after
        // StrShoptypeid.
        createReq.addProperty("StrShopPic", StrShopPicID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            // Same blocking post as in FunValidateCompany; whatever length the picture string has
            // is added in full to the request body.
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  in FunAddNewOutlet", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the day-wise outlet list for a company and user and returns the reply text unchanged
     * for the caller to parse; no offline pre-check, so any failure gives an empty string.
     */
    public String FunOutletListDayWise(String StrCompID, String StrUserID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunOutletListDayWise";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  OutletListDayWise", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the outlet list for one route with a dealer flag and returns the reply text, or an
     * empty string on failure. The flag arrives as a String but is sent as a boolean property, so
     * the request carries a typed value here unlike the outlet add and update calls.
     */
    public String FunOutletList(String StrCompID, String StrUserID, String StrRouteID, String ISDealer) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunOutletList";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrRouteID", StrRouteID);
        // Boolean.parseBoolean gives true only for the word true in any letter case: TRUE gives
        // true, while 1, yes, an empty string or null all give false, so a malformed flag silently
        // sends false.
        createReq.addProperty("ISDealer", Boolean.parseBoolean(ISDealer));
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  in FunOutletList", ex.toString());
        }
        return "";
    }

    /**
     * Sends only the company id to FunBannerUrl and returns whatever text the service replies
     * with, or an empty string on failure; no pre-check is done.
     */
    public String FunBannerUrl(String StrCompID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunBannerUrl";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  in FunOutletList", ex.toString());
        }
        return "";
    }

    /**
     * Requests routes for one city of a company and user, with the city id sent as the string
     * property StrCityID; returns the reply text or an empty string.
     */
    public String FunGetRouteMaster(String StrCompID, String StrUserID, String StrCityID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetRouteMaster";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrCityID", StrCityID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  in FunOutletMaster", ex.toString());
        }
        return "";
    }

    /**
     * Requests the route list for a company and user using the same string-to-boolean dealer flag
     * as FunOutletList, so only a value equal to true ignoring case sends true.
     */
    public String FunRouteList(String StrCompID, String StrUserID, String ISDealer) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunRouteList";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("ISDealer", Boolean.parseBoolean(ISDealer));
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  in FunOutletMaster", ex.toString());
        }
        return "";
    }

    /**
     * Approves one expense transaction by id and returns the reply text; because a failed call
     * also yields an empty string, a caller cannot take the approval as done unless a non-empty
     * reply came back.
     */
    public String FunExpenseApprove(String StrCompID, String StrUserID, String StrExpTransID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunExpenseApprove";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrExpTransID", StrExpTransID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  in FunExpenseMaster", ex.toString());
        }
        return "";
    }

    /**
     * Rejects one expense transaction with a remark. The remark is sent unchanged, so any length
     * or empty-text rule is applied by the service, not here; empty string on failure.
     */
    public String FunExpenseDenied(String StrCompID, String StrUserID, String StrExpTransID, String StrRemark) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunExpenseDenied";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrExpTransID", StrExpTransID);
        createReq.addProperty("StrRemark", StrRemark);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  in FunExpenseDenied", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the expense list for a company and user; the reply text is returned untouched for
     * the caller to parse, or an empty string on failure.
     */
    public String FunViewExpenseList(String StrCompID, String StrUserID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunViewExpenseList";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp in FunViewExpenseList", ex.toString());
        }
        return "";
    }

    /**
     * Sends the same two properties as FunViewExpenseList to a different operation, so only the
     * operation name tells the two requests apart.
     */
    public String FunViewExpenseEmployeeList(String StrCompID, String StrUserID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunViewExpenseEmployeeList";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp in FunViewExpenseEmployeeList", ex.toString());
        }
        return "";
    }

    /**
     * Updates an existing outlet by forwarding twenty-three strings unchanged to FunUpdateOutlet:
     * StrOutletID followed by the same fields FunAddOutlet sends. Returns the reply text, or an
     * empty string on failure, with no pre-check.
     */
    public String FunUpdateOutlet(String StrOutletID, String StrCompID, String StrUserID, String StrShopName, String StrPersonName, String StrMobile, String StrWhatsApp, String StrEmail, String StrShopNumber, String StrBuilding, String StrRoadName, String StrArea, String StrStateID, String StrCityID, String StrRouteID, String StrZIP, String StrGSTNumber, String ISDelear, String StrShopPicID, String StrDob, String StrDoa, String StrPan, String StrShoptypeid) {
        Log.d("InSide-->", "FunUpdateOutlet");
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunUpdateOutlet";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        // The outlet id goes first, ahead of the company and user ids that open most requests in
        // this class.
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrShopName", StrShopName);
        createReq.addProperty("StrPersonName", StrPersonName);
        createReq.addProperty("StrMobile", StrMobile);
        createReq.addProperty("StrWhatsApp", StrWhatsApp);
        createReq.addProperty("StrEmail", StrEmail);
        createReq.addProperty("StrShopNumber", StrShopNumber);
        createReq.addProperty("StrBuilding", StrBuilding);
        createReq.addProperty("StrRoadName", StrRoadName);
        createReq.addProperty("StrArea", StrArea);
        createReq.addProperty("StrStateID", StrStateID);
        createReq.addProperty("StrCityID", StrCityID);
        createReq.addProperty("StrRouteID", StrRouteID);
        createReq.addProperty("StrZIP", StrZIP);
        createReq.addProperty("StrGSTNumber", StrGSTNumber);
        createReq.addProperty("ISDelear", ISDelear);
        // Here StrShopPic follows ISDelear, whereas FunAddOutlet adds it last; the property name
        // is the same in both, and ISDelear again goes out as raw text.
        createReq.addProperty("StrShopPic", StrShopPicID);
        createReq.addProperty("StrDob", StrDob);
        createReq.addProperty("StrDoa", StrDoa);
        createReq.addProperty("StrPan", StrPan);
        createReq.addProperty("StrShoptypeid", StrShoptypeid);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunUpdateOutlet", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the state master for a company and user and returns the reply text; FunGetCityMaster
     * takes a state id as its filter. Empty string on failure, no pre-check.
     */
    public String FunGetStateMaster(String StrCompID, String StrUserID) {
        Log.d("InSide-->", "FunGetStateMaster");
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetStateMaster";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  in FunRouteMaster", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the shop master for a company, sending the company id as the only property; returns
     * the reply text or an empty string.
     */
    public String FunGetShopMaster(String StrCompID) {
        Log.d("InSide-->", "FunGetShopMaster");
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetShopMaster";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        // The property is named StrCompid with a lower-case id; XML element names are
        // case-sensitive, so it is not interchangeable with the StrCompID sent elsewhere.
        createReq.addProperty("StrCompid", StrCompID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  in FunGetShopMaster", ex.toString());
        }
        return "";
    }

    /**
     * Calls FunOutletListMyPending with company and user ids and returns the reply text; same
     * request shape and empty-string failure as the other two-id list calls.
     */
    public String FunOutletListMyPending(String StrCompID, String StrUserID) {
        Log.d("InSide-->", "FunOutletListMyPending");
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunOutletListMyPending";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  in FunRouteMaster", ex.toString());
        }
        return "";
    }

    /**
     * Calls FunOutletListMyDenied with company and user ids; only the operation name differs from
     * FunOutletListMyPending.
     */
    public String FunOutletListMyDenied(String StrCompID, String StrUserID) {
        Log.d("InSide-->", "FunOutletListMyDenied");
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunOutletListMyDenied";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  in FunRouteMaster", ex.toString());
        }
        return "";
    }

    /**
     * Fetches cities for one state, with the state id as the only filter besides company and user;
     * returns the reply text or an empty string.
     */
    public String FunGetCityMaster(String StrCompID, String StrUserID, String StrStateID) {
        Log.d("InSide-->", "FunGetCityMaster");
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetCityMaster";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrStateID", StrStateID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunGetCityMaster", ex.toString());
        }
        return "";
    }

    /**
     * Sends company id, user name, password and serial key to FunLoginSales and returns the reply
     * text, which is also logged. Unlike FunValidateLogin there is no offline pre-check, so being
     * offline gives an empty string rather than NA.
     */
    public String FunLoginSales(String StrCompID, String StrUserName, String StrPassword, String StrSerialKey) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunLoginSales";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);

        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserName", StrUserName);
        createReq.addProperty("StrPassword", StrPassword);
        createReq.addProperty("StrSerialKey", StrSerialKey);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            Log.d("*e FunValidateUser res", createRespo.toString());
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exc in FunValidateUser", ex.toString());
        }
        return "";
    }

    /**
     * Approves one outlet by id for a company and user; returns the reply text, or an empty string
     * on failure, so an empty result does not confirm the approval.
     */
    public String FunApproveOutlet(String StrCompID, String StrUserID, String StrOutletID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunApproveOutlet";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunApproveOutlet", ex.toString());
        }
        return "";
    }

    /**
     * Denies one outlet with a remark passed unchanged; returns the reply text or an empty string.
     */
    public String FunDenyOutlet(String StrCompID, String StrUserID, String StrOutletID, String StrRemark) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunDenyOutlet";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrRemark", StrRemark);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunDenyOutlet", ex.toString());
        }
        return "";
    }

    /**
     * Fetches outlets for the approval list with the dealer flag converted by
     * Boolean.parseBoolean, so only a true value ignoring case is sent as true.
     */
    public String FunOutletListForApproval(String StrCompID, String StrUserID, String ISDealer) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunOutletListForApproval";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("ISDealer", Boolean.parseBoolean(ISDealer));
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunOutletListForApproval", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the no-requirement master for a company and user. Guarded: returns NA when
     * FunIsNetAvailable fails, otherwise the reply text or an empty string.
     */
    public String FunGetNoRequirmentMaster(String StrCompID, String StrUserID) {
        // The guard runs before the request is built, so offline costs only the probe.
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunGetNoRequirmentMaster");
        } else {
            return "NA";
        }
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetNoRequirmentMaster";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunGetNoRequirement", ex.toString());
        }
        return "";
    }

    /**
     * Sets the day for one outlet; StrDay is passed as the caller's text with no format check.
     * Guarded, so NA means offline and an empty string means the call failed.
     */
    public String FunSetDayMaster(String StrCompID, String StrUserID, String StrOutletID, String StrDay) {
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunSetDayMaster");
        } else {
            return "NA";
        }
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunSetDayMaster";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrDay", StrDay);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exc FunValidateCompany", ex.toString());
        }
        return "";
    }

    /**
     * Fetches categories for one outlet of a company and user; returns the reply text or an empty
     * string, with no pre-check.
     */
    public String FunGetCategoryMaster(String StrCompID, String StrUserID, String StrOutletID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetCategoryMaster";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunGetCategoryMaster", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the visibility master for a company and user; same two-property request and
     * empty-string failure as the other master calls.
     */
    public String FunGetVisibilityMaster(String StrCompID, String StrUserID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetVisibilityMaster";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunGetCategoryMaster", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the day master by company and outlet only; no user id is sent.
     */
    public String FunGetDayMaster(String StrCompID, String StrOutletID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetDayMaster";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrOutletID", StrOutletID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunGetCategoryMaster", ex.toString());
        }
        return "";
    }

    /**
     * Sends the same two properties as FunGetDayMaster, company and outlet, to a different
     * operation.
     */
    public String FunGetTimeMaster(String StrCompID, String StrOutletID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetTimeMaster";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrOutletID", StrOutletID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunGetCategoryMaster", ex.toString());
        }
        return "";
    }

    /**
     * Fetches products of one category for an outlet; four string properties, reply text returned
     * or an empty string.
     */
    public String FunGetProductMaster(String StrCompID, String StrUserID, String StrOutletID, String StrCategoryID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetProductMaster";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrCategoryID", StrCategoryID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunGetCategoryMaster", ex.toString());
        }
        return "";
    }

    /**
     * Requests the photo data for one product; whatever the service returns, for example an
     * encoded image string, is handed back as text, so large replies are held in memory as one
     * String.
     */
    public String FunGetProductMasterPhoto(String StrCompID, String StrUserID, String StrOutletID, String StrCategoryID, String StrProductID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetProductMasterPhoto";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrCategoryID", StrCategoryID);
        createReq.addProperty("StrProductID", StrProductID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunGetCategoryMaster", ex.toString());
        }
        return "";
    }

    /**
     * Sends company, user, outlet and dealer ids to FunPostSalesMasterTemp and returns the reply
     * text or an empty string. The properties are identical to FunPostSalesMaster; only the
     * operation name differs.
     */
    public String FunPostSalesMasterTemp(String StrCompID, String StrUserID, String StrOutletID, String StrDealerID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunPostSalesMasterTemp";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrDealerID", StrDealerID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunPostSalesMaster", ex.toString());
        }
        return "";
    }

    /**
     * Same four properties as FunPostSalesMasterTemp, posted to FunPostSalesMaster.
     */
    public String FunPostSalesMaster(String StrCompID, String StrUserID, String StrOutletID, String StrDealerID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunPostSalesMaster";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrDealerID", StrDealerID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunPostSalesMaster", ex.toString());
        }
        return "";
    }

    /**
     * Posts one line to FunPostSalesTransTemp. Quantity and amount are strings sent as given, so
     * the decimal format and separator are whatever the caller produced; the sales id comes from
     * the caller as well.
     */
    public String FunPostSalesTransTemp(String StrCompID, String StrSalesID, String StrQty, String StrProductID, String StrAmount) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunPostSalesTransTemp";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrSalesID", StrSalesID);
        createReq.addProperty("StrQty", StrQty);
        createReq.addProperty("StrProductID", StrProductID);
        createReq.addProperty("StrAmount", StrAmount);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunGetCategoryMaster", ex.toString());
        }
        return "";
    }

    /**
     * Same five properties as FunPostSalesTransTemp, posted to FunPostSalesTrans; empty string on
     * failure, no pre-check.
     */
    public String FunPostSalesTrans(String StrCompID, String StrSalesID, String StrQty, String StrProductID, String StrAmount) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunPostSalesTrans";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrSalesID", StrSalesID);
        createReq.addProperty("StrQty", StrQty);
        createReq.addProperty("StrProductID", StrProductID);
        createReq.addProperty("StrAmount", StrAmount);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunGetCategoryMaster", ex.toString());
        }
        return "";
    }

    /**
     * Requests highlights for one product with the same five ids as FunGetProductMasterPhoto, sent
     * to a different operation.
     */
    public String FunGetProductMasterHighlights(String StrCompID, String StrUserID, String StrOutletID, String StrCategoryID, String StrProductID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetProductMasterHighlights";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrCategoryID", StrCategoryID);
        createReq.addProperty("StrProductID", StrProductID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunGetCategoryMaster", ex.toString());
        }
        return "";
    }

    /**
     * Sends an outlet promotion quantity for one product; quantity is passed as text unchanged.
     * Returns the reply text or an empty string.
     */
    public String FunPromoOutlet(String StrCompID, String StrUserID, String StrOutletID, String StrQty, String StrProductID) {
        Log.d("InSide-->", "FunPromoOutlet");
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunPromoOutlet";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrQty", StrQty);
        createReq.addProperty("StrProductID", StrProductID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  in FunPromoOutlet", ex.toString());
        }
        return "";
    }

    /**
     * Like FunPromoOutlet with the customer's name and mobile added, seven properties in all;
     * values go through unchanged.
     */
    public String FunPromoCustomer(String StrCompID, String StrUserID, String StrOutletID, String StrQty, String StrProductID, String StrCustName, String StrCustMobile) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunPromoCustomer";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrQty", StrQty);
        createReq.addProperty("StrProductID", StrProductID);
        createReq.addProperty("StrCustName", StrCustName);
        createReq.addProperty("StrCustMobile", StrCustMobile);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunGetCategoryMaster", ex.toString());
        }
        return "";
    }

    /**
     * Stores two location strings for an outlet; their format, for example latitude and longitude
     * as text, is decided by the caller. Logs the endpoint and reply, returns the reply text or an
     * empty string.
     */
    public String FunSetGPSLocation(String StrCompID, String StrUserID, String StrOutletID, String StrLocation1, String StrLocation2) {
        String URL = StrAndroidServerURL;
        Log.d("Url------>", URL);
        final String StrMethodName = "FunSetGPSLocation";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrLocation1", StrLocation1);
        createReq.addProperty("StrLocation2", StrLocation2);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            Log.d("FunSetLeadPosition", createRespo.toString());
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Ex FunSetLeadPosition", ex.toString());
        }
        return "";
    }

    /**
     * Sends two position strings for a company and user to FunMarkAttendance and returns the reply
     * text, which is also logged; empty string on failure, no pre-check.
     */
    public String FunMarkAttendance(String StrCompID, String StrUserID, String StrPosition1, String StrPosition2) {
        String URL = StrAndroidServerURL;
        Log.d("Url------>", URL);
        final String StrMethodName = "FunMarkAttendance";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrPosition1", StrPosition1);
        createReq.addProperty("StrPosition2", StrPosition2);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            Log.d("FunSetLeadPosition", createRespo.toString());
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Ex FunSetLeadPosition", ex.toString());
        }
        return "";
    }

    /**
     * Same four properties as FunMarkAttendance, sent to FunMarkLocation; only the operation name
     * differs.
     */
    public String FunMarkLocation(String StrCompID, String StrUserID, String StrPosition1, String StrPosition2) {
        String URL = StrAndroidServerURL;
        Log.d("Url------>", URL);
        final String StrMethodName = "FunMarkLocation";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrPosition1", StrPosition1);
        createReq.addProperty("StrPosition2", StrPosition2);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            Log.d("FunSetLeadPosition", createRespo.toString());
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Ex FunSetLeadPosition", ex.toString());
        }
        return "";
    }

    /**
     * Reads back the stored location of one outlet; the reply text is logged and returned, or an
     * empty string on failure.
     */
    public String FunGetGPSLocation(String StrCompID, String StrUserID, String StrOutletID) {
        String URL = StrAndroidServerURL;
        Log.d("Url------>", URL);
        final String StrMethodName = "FunGetGPSLocation";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            Log.d("FunGetLeadPosition", createRespo.toString());
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Ex FunGetLeadPosition", ex.toString());
        }
        return "";
    }

    /**
     * Sets a favourite time id for one outlet of a company and user; reply text returned and
     * logged.
     */
    public String FunSetFavouriteTime(String StrCompID, String StrUserID, String StrOutletID, String StrTimeID) {
        String URL = StrAndroidServerURL;
        Log.d("Url------>", URL);
        final String StrMethodName = "FunSetFavouriteTime";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrTimeID", StrTimeID);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            Log.d("FunSetFavouriteTime", createRespo.toString());
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d(" Ex FunSetFavouriteTime", ex.toString());
        }
        return "";
    }

    /**
     * Sets a favourite status for one outlet; StrStatus is sent as the caller's text, not
     * converted to a boolean.
     */
    public String FunSetFavourite(String StrCompID, String StrUserID, String StrOutletID, String StrStatus) {
        String URL = StrAndroidServerURL;
        Log.d("Url------>", URL);
        final String StrMethodName = "FunSetFavourite";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrStatus", StrStatus);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            Log.d("FunSetFavourite", createRespo.toString());
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d(" Ex FunSetFavourite", ex.toString());
        }
        return "";
    }

    /**
     * Posts a visibility record with poster, image and competitor ids; the image string is added
     * in full to the request body. Returns the reply text or an empty string.
     */
    public String FunSetVisibilityTrans(String StrCompID, String StrUserID, String StrOutletID, String StrPosterID, String StrImage, String StrCompetitorID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunSetVisibilityTrans";
        final String NAMESPACE = "http://tempuri.org/";

        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrPosterID", StrPosterID);
        createReq.addProperty("StrImage", StrImage);
        createReq.addProperty("StrCompetitorID", StrCompetitorID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunGetCategoryMaster", ex.toString());
        }
        return "";
    }

    /**
     * Fetches dashboard data for a company and user; logs and returns the reply text, or an empty
     * string on failure.
     */
    public String FunGetDashobard(String StrCompID, String StrUserID) {
        String URL = StrAndroidServerURL;
        Log.d("Url------>", URL);
        final String StrMethodName = "FunGetDashobard";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            Log.d("FunGetDashobard", createRespo.toString());
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Ex FunGetDashobard", ex.toString());
        }
        return "";
    }

    /**
     * Fetches attendance for one month and year, both passed as text. Guarded: NA when offline,
     * otherwise the reply text or an empty string.
     */
    public String FunViewAttendance(String StrCompID, String StrUserID, String StrMonth, String StrYear) {
        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunValidateLogin");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunViewAttendance";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrMonth", StrMonth);
        createReq.addProperty("StrYear", StrYear);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunValidateCompany", ex.toString());
        }
        return "";
    }

    /**
     * Posts one expense with nine string properties, including amount, limit and picture, all
     * unchanged. Guarded: NA when FunIsNetAvailable fails, empty string when the call fails.
     */
    public String FunExpenseTrans(String StrCompID, String StrUserID, String StrExpID, String StrExpDate, String StrExpAmount, String StrLimitAmount, String StrExpDesc, String StrExpPic, String StrOutletID) {
        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunExpenseTrans");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunExpenseTrans";
        final String NAMESPACE = "http://tempuri.org/";

        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrExpID", StrExpID);
        createReq.addProperty("StrExpDate", StrExpDate);
        createReq.addProperty("StrExpAmount", StrExpAmount);
        createReq.addProperty("StrLimitAmount", StrLimitAmount);
        createReq.addProperty("StrExpDesc", StrExpDesc);
        createReq.addProperty("StrExpPic", StrExpPic);
        createReq.addProperty("StrOutletID", StrOutletID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exc FunValidateCompany", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the expense master for a company and user; guarded, so NA means offline and an empty
     * string means failure.
     */
    public String FunExpenseMaster(String StrCompID, String StrUserID) {
        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunExpenseMaster");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunExpenseMaster";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exc FunExpenseMaster", ex.toString());
        }
        return "";
    }

    /**
     * Records a no-requirement reason id for one outlet; guarded with NA, otherwise the reply text
     * or an empty string.
     */
    public String FunSetNoRequirmentMaster(String StrCompID, String StrUserID, String StrOutletID, String StrNoRequirmentID) {
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunSetNoRequirmentMaster");
        } else {
            return "NA";
        }
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunSetNoRequirmentMaster";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrNoRequirmentID", StrNoRequirmentID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("FunGetNoRequirement", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the target list for a company and user; guarded with NA.
     */
    public String FunGetTargetList(String StrCompID, String StrUserID) {
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunGetTargetList");
        } else {
            return "NA";
        }
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetTargetList";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunExpenseMaster", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the bank master for a company; no pre-check, reply text or an empty string.
     */
    public String FunGetBankMaster(String StrCompID) {
        String URL = StrAndroidServerURL;
        Log.d("InSide-->", "FunGetBankMaster");

        final String StrMethodName = "FunGetBankMaster";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            // Prints the full stack trace as well as logging the message; no other catch in this
            // class prints the trace.
            ex.printStackTrace();
            Log.d("Exp FunGetBankMaster", ex.toString());
        }
        return "";
    }

    /**
     * Posts a payment for one sales id with amount, cheque number, cheque date, image and
     * discount, all as text. Guarded, but the offline marker is NI, not NA.
     */
    public String FunAddPaymentOutletOrder(String StrCompID, String StrOutletID, String StrSalesID, String StrUserID, String StrAmount, String StrChequeNo, String StrChequeDate, String StrImage, String StrDiscount) {
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunAddPaymentOutletOrder");
        } else {
            // Callers that test only for NA will not see the offline case of this method.
            return "NI";
        }
        String URL = StrAndroidServerURL;

        final String StrMethodName = "FunAddPaymentOutletOrder";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrSalesID", StrSalesID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrAmount", StrAmount);
        createReq.addProperty("StrChequeNo", StrChequeNo);
        createReq.addProperty("StrChequeDate", StrChequeDate);
        createReq.addProperty("StrImage", StrImage);
        createReq.addProperty("StrDiscount", StrDiscount);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Payment submitted", ex.toString());
        }
        return "";
    }

    /**
     * Adds a competitor name for a company and user; guarded with NA, otherwise the reply text or
     * an empty string.
     */
    public String FunSetCompititor(String StrCompID, String StrUserID, String StrCompititator) {
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunSetCompititor");
        } else {
            return "NA";
        }
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunSetCompititor";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrCompititator", StrCompititator);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunExpenseMaster", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the competitor list for a company; guarded with NA.
     */
    public String FunGetCompititor(String StrCompID) {
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunGetCompititor");
        } else {
            return "NA";
        }
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetCompititor";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunExpenseMaster", ex.toString());
        }
        return "";
    }

    /**
     * Fetches outlets with payments for a company and user; guarded with NA.
     */
    public String FunPaymentOutlet(String StrCompID, String StrUserID) {
        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunPaymentOutlet");
        } else {
            return "NA";
        }

        final String StrMethodName = "FunPaymentOutlet";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exc FunPaymentOutlet", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the payment history of one sales id; guarded with NA, otherwise the reply text or an
     * empty string.
     */
    public String FunPaymentHistory(String StrCompID, String StrSalesID) {
        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunPaymentHistory");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunPaymentHistory";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrSalesID", StrSalesID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunValidateCompany", ex.toString());
        }
        return "";
    }

    /**
     * Fetches payable orders of one outlet; guarded with NA.
     */
    public String FunPaymentOutletOrder(String StrCompID, String StrUserID, String StrOutletID) {
        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunPaymentOutletOrder");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunPaymentOutletOrder";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exc FunValidateCompany", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the dashboard for a given date, month and year, all passed as text, so the caller
     * chooses their format. Guarded with NA.
     */
    public String FunViewDashboard(String StrCompID, String StrUserID, String StrDate, String StrMonth, String StrYear) {
        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunViewDashboard");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunViewDashboard";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrDate", StrDate);
        createReq.addProperty("StrMonth", StrMonth);
        createReq.addProperty("StrYear", StrYear);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunViewDashboard", ex.toString());
        }

        return "";
    }

    /**
     * Fetches outlets with sales awaiting approval for a company and user; guarded with NA.
     */
    public String FunSalesApprovalOutletList(String StrCompID, String StrUserID) {
        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunSalesApprovalOutletList");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunSalesApprovalOutletList";
        final String NAMESPACE = "http://tempuri.org/";

        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("FunSalesApprovalOutletList", ex.toString());
        }

        return "";
    }

    /**
     * Fetches orders of one outlet for sales approval; guarded with NA.
     */
    public String FunSalesApprovalOrderList(String StrCompID, String StrUserID, String StrOutletID) {
        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunSalesApprovalOrderList");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunSalesApprovalOrderList";
        final String NAMESPACE = "http://tempuri.org/";

        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            // failures are reported as an empty result
        }
        return "";
    }

    /**
     * Fetches the product lines of one order; guarded with NA, otherwise the reply text or an
     * empty string.
     */
    public String FunSalesApprovalProductList(String StrCompID, String StrUserID, String StrOutletID, String StrOrderID) {
        String URL = StrAndroidServerURL;

        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunSalesApprovalProductList");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunSalesApprovalProductList";
        final String NAMESPACE = "http://tempuri.org/";

        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrOrderID", StrOrderID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunViewDashboard", ex.toString());
        }

        return "";
    }

    /**
     * Same four properties as FunSalesApprovalProductList sent to the temp-list operation; guarded
     * with NA.
     */
    public String FunSalesApprovalProductTempList(String StrCompID, String StrUserID, String StrOutletID, String StrOrderID) {
        String URL = StrAndroidServerURL;

        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunSalesApprovalProductTempList");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunSalesApprovalProductTempList";
        final String NAMESPACE = "http://tempuri.org/";

        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrOrderID", StrOrderID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunSalesApprovalProductTempList", ex.toString());
        }

        return "";
    }

    /**
     * Approves one sales order; guarded with NA, and an empty result means the call failed, not
     * that the order was approved.
     */
    public String FunSalesOrderApprovae(String StrCompID, String StrUserID, String StrOutletID, String StrOrderID) {
        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunSalesOrderApprovae");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunSalesOrderApprovae";
        final String NAMESPACE = "http://tempuri.org/";

        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrOrderID", StrOrderID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunViewDashboard", ex.toString());
        }

        return "";
    }

    /**
     * Fetches outlets for order receiving by company and user; guarded with NA.
     */
    public String FunSalesOrderReceiveOutletList(String StrCompID, String StrUserID) {
        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunSalesOrderReceiveOutletList");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunSalesOrderReceiveOutletList";
        final String NAMESPACE = "http://tempuri.org/";

        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunViewDashboard", ex.toString());
        }

        return "";
    }

    /**
     * Fetches received-order candidates of one outlet; guarded with NA.
     */
    public String FunSalesOrderReceiveOrderList(String StrCompID, String StrUserID, String StrOutletID) {
        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunSalesOrderReceiveOrderList");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunSalesOrderReceiveOrderList";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunViewDashboard", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the product lines of one order to be received; guarded with NA.
     */
    public String FunSalesOrderReceiveProductList(String StrCompID, String StrUserID, String StrOutletID, String StrOrderID) {

        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunSalesOrderReceiveProductList");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunSalesOrderReceiveProductList";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrOrderID", StrOrderID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunViewDashboard", ex.toString());
        }
        return "";
    }

    /**
     * Confirms receipt of one order; guarded with NA, otherwise the reply text or an empty string.
     */
    public String FunSalesOrderReceiveApproval(String StrCompID, String StrUserID, String StrOutletID, String StrOrderID) {
        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunSalesOrderReceiveApproval");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunSalesOrderReceiveApproval";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrOrderID", StrOrderID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunViewDashboard", ex.toString());
        }
        return "";
    }

    /**
     * Calls FunSetEmployeePic with company and employee ids; guarded with NA.
     */
    public String FunSetEmployeePic(String StrCompID, String StrEmpID) {
        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunSetEmployeePic");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunSetEmployeePic";
        final String NAMESPACE = "http://tempuri.org/";

        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        // Uses the lower-case StrCompid property name, as FunGetShopMaster does.
        createReq.addProperty("StrCompid", StrCompID);
        createReq.addProperty("StrEmpID", StrEmpID);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunViewDashboard", ex.toString());
        }

        return "";
    }

    /**
     * Fetches expenses of one outlet; guarded with NA.
     */
    public String FunViewExpenseListOutlet(String StrCompID, String StrOutletID) {
        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunViewExpenseListOutlet");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunViewExpenseListOutlet";
        final String NAMESPACE = "http://tempuri.org/";

        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrOutletID", StrOutletID);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunViewDashboard", ex.toString());
        }

        return "";
    }

    /**
     * Fetches the outlet expense view for a company and user; guarded with NA.
     */
    public String FunViewExpenseListOutletView(String StrCompID, String StrUserID) {
        String URL = StrAndroidServerURL;
        if (FunIsNetAvailable()) {
            Log.d("InSide-->", "FunViewExpenseListOutletView");
        } else {
            return "NA";
        }
        final String StrMethodName = "FunViewExpenseListOutletView";
        final String NAMESPACE = "http://tempuri.org/";

        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunViewDashboard", ex.toString());
        }
        return "";
    }

    /**
     * Takes the user id before the company id, the reverse of the other methods, and sends the
     * properties in that order; callers must pass arguments in this order. No pre-check, empty
     * string on failure.
     */
    public String FunGetUserPositionNext(String StrUserID, String StrCompID) {
        String URL = StrAndroidServerURL;
        Log.d("InSide-->", "FunGetUserPositionNext");
        final String StrMethodName = "FunGetUserPositionNext";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrCompID", StrCompID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exc FunGetUserPositionNext", ex.toString());
        }
        return "";
    }


    /**
     * Fetches the user's positions for one processing date from the locally configured server
     * instead of StrAndroidServerURL. Both static fields must be set first; the reply text is
     * logged and returned, or an empty string on failure.
     */
    public String FunGetUserPosition(String StrCompID, String StrUserID, String StrProcessDate) {
        // This call goes to the locally configured server; "NA" means no service name in the path
        String URL;
        if (StrLocalServiceName.trim().equals("NA"))
            URL = "http://" + StrLocalIPAddress + "/service.asmx";
        else URL = "http://" + StrLocalIPAddress + "/" + StrLocalServiceName + "/service.asmx";
        final String StrMethodName = "FunGetUserPosition";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);


        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrProcessDate", StrProcessDate);


        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            Log.d("FunGetUserPosition", createRespo.toString());
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Ex FunGetUserPosition", ex.toString());
        }
        return "";
    }

    /**
     * Schedules a special visit for one outlet with date and time as text; returns the reply text
     * or an empty string.
     */
    public String FunSetSpecialVisit(String StrCompID, String StrUserID, String StrOutletID, String StrVisitDate, String StrTime) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunSetSpecialVisit";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrVisitDate", StrVisitDate);
        createReq.addProperty("StrTime", StrTime);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  FunSetSpecialVisit", ex.toString());
        }
        return "";
    }

    /**
     * Fetches special visits for a company and user; no pre-check.
     */
    public String FunGetSpecialVisit(String StrCompID, String StrUserID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetSpecialVisit";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  FunGetSpecialVisit", ex.toString());
        }
        return "";
    }

    /**
     * Fetches outlets and dealers for special visits; reply text or an empty string.
     */
    public String FunSpecialVisitOutletDealerList(String StrCompID, String StrUserID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunSpecialVisitOutletDealerList";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  FunSpecialVisitOutletDealerList", ex.toString());
        }
        return "";
    }

    /**
     * Fetches distributors available for order placement for a company and user; no pre-check.
     */
    public String FunDstributorListForOrderplace(String StrCompID, String StrUserID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunDstributorListForOrderplace";

        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  FunGetSpecialVisit", ex.toString());
        }
        return "";
    }

    /**
     * Logs one GPS position pair for an employee; the two values are sent under POSITION1 and
     * POSITION2. Reply text or an empty string.
     */
    public String FunLogGPSPosition(String StrCompID, String StrEmpID, String POSITION_1, String POSITION_2) {
        String URL = StrAndroidServerURL;
        // Logs the endpoint and the static service name; a null name prints as null here and does
        // not throw.
        Log.d("CLS", StrAndroidServerURL + " " + StrLocalServiceName);
        final String StrMethodName = "FunLogGPSPosition";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrEmpID", StrEmpID);
        // Wire names drop the underscore of the Java parameter names.
        createReq.addProperty("POSITION1", POSITION_1);
        createReq.addProperty("POSITION2", POSITION_2);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp FunMarkAttendanceQR", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the team of a user; reply text or an empty string.
     */
    public String FunGetMyTeam(String StrCompID, String StrUserID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetMyTeam";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();

            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  FunGetMyTeam", ex.toString());
        }
        return "";
    }

    /**
     * Fetches check-in data for one date given as text; reply text or an empty string.
     */
    public String FunGetCheckIn(String StrCompID, String StrUserID,String StrDate) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetCheckIn";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrDate", StrDate);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  FunGetCheckIn", ex.toString());
        }
        return "";
    }

    /**
     * Same three properties as FunGetCheckIn, posted to FunGetCheckOut.
     */
    public String FunGetCheckOut(String StrCompID, String StrUserID, String StrDate) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetCheckOut";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrDate", StrDate);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  FunGetCheckOut", ex.toString());
        }
        return "";
    }

    /**
     * Assigns a profile id to one outlet; reply text or an empty string.
     */
    public String FunSetProfile(String StrCompID, String StrUserID, String StrOutletID, String StrProfileID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunSetProfile";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrUserID", StrUserID);
        createReq.addProperty("StrOutletID", StrOutletID);
        createReq.addProperty("StrProfileID", StrProfileID);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();

            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  FunsetProfile", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the showcase master for a company; reply text or an empty string.
     */
    public String FunGetShowcaseMaster(String StrCompID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetShowcaseMaster";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();

            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  showcase", ex.toString());
        }
        return "";
    }

    /**
     * Fetches entries of one showcase; the id travels under the property name StrShowcase.
     */
    public String FunGetShowcaseTrans(String StrCompID, String ShowcaseID) {
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetShowcaseTrans";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        createReq.addProperty("StrShowcase", ShowcaseID);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);
        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);
            Object createRespo = soapEnvelope.getResponse();

            return createRespo.toString();
        } catch (Exception ex) {
            Log.d("Exp  FunGetProfile", ex.toString());
        }
        return "";
    }

    /**
     * Fetches profiles for a company; reply text or an empty string, no pre-check.
     */
    public String FunGetProfile(String StrCompID) {
        Log.d("InSide-->", "FunGetProfile");
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetProfile";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunGetProfile", ex.toString());
        }
        return "";
    }

    /**
     * Fetches the DSR for a company and user; reply text or an empty string.
     */
    public String FunGetDSR(String StrCompID, String UserID) {
        Log.d("InSide-->", "FunGetDSR");
        String URL = StrAndroidServerURL;
        final String StrMethodName = "FunGetDSR";
        final String NAMESPACE = "http://tempuri.org/";
        SoapObject createReq = new SoapObject(NAMESPACE, StrMethodName);
        createReq.addProperty("StrCompID", StrCompID);
        // The UserID argument is sent under the usual StrUserID name.
        createReq.addProperty("StrUserID", UserID);

        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(createReq);
        HttpTransportSE objHttpTransportSE = new HttpTransportSE(URL, 0);

        try {
            objHttpTransportSE.call(NAMESPACE + StrMethodName, soapEnvelope);

            Object createRespo = soapEnvelope.getResponse();
            return createRespo.toString();

        } catch (Exception ex) {
            Log.d("Exc FunGetProfile", ex.toString());
        }
        return "";
    }
}

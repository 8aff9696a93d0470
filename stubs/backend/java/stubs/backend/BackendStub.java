// Stand-in for the app's backend (not the real service). It serves, over HTTPS on this machine, the
// hosts the app names (mobile-backend.example, api.example, webapi.example, service.example and the
// Google Directions host) with a certificate made at start, a trust store and a hosts file for the JVM.
//
// Use: BackendStub b = BackendStub.start(workDir); ... b.lastOtp("306912345678"); b.reset(); b.shutdown();
// The JVM must be started with -Djdk.net.hosts.file=<file>: either workDir/hosts, or a fixed path given
// as -Dbackend.hostsFile=<file> (written at start). Other settings: -Dbackend.address=127.0.0.x (a
// loopback address, default 127.0.0.1), -Dbackend.port (default 443), -Dbackend.seed=<seed.json>,
// -Dbackend.verbose=true (one console line per request). start() sets javax.net.ssl.trustStore, so call
// it before the first TLS connection of the JVM. A pump starts a pending pump transaction through
// addPendingTransaction(msisdn), or POST /MobileApi/stub/PumpTransaction?msisdn= (the stand-in's own).
// lastRequest("Customer/GetUserPendingRequiredTerms") is the last request the app made to that path (headers, URL).
// setMarketingCloud(msisdn, true) turns the marketing-cloud SDK on in that user's profile (SalesforceSDK_Active).
package stubs.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class BackendStub {
  /** The hosts the app calls; all of them are served here. */
  public static final String[] HOSTS = {"mobile-backend.example", "api.example", "webapi.example", "service.example", "maps.googleapis.com"};
  static final String TRUST_STORE_PASSWORD = "changeit";
  private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

  interface Handler {
    MockResponse handle(Call c) throws Exception;
  }

  private final Store store;
  private final Map<String, Handler> routes = new HashMap<>();
  private final MockWebServer server = new MockWebServer();
  private final String address;
  private final int port;
  private final Path trustStore, hostsFile;
  private final boolean verbose = Boolean.getBoolean("backend.verbose");
  private final Map<String, RecordedRequest> lastRequests = new HashMap<>();

  private BackendStub(Store store, String address, int port, Path trustStore, Path hostsFile) {
    this.store = store;
    this.address = address;
    this.port = port;
    this.trustStore = trustStore;
    this.hostsFile = hostsFile;
    AccountApi.register(routes);
    ContentApi.register(routes);
    RewardsApi.register(routes);
    PaymentApi.register(routes);
    routes.put("POST stub/pumptransaction", c -> Call.ok(Call.obj("transactionID", addPendingTransaction(c.q("msisdn")))));
  }

  private static BackendStub shared;

  /** The one stand-in of this JVM, started on first use (test classes in several Robolectric sandboxes share it). */
  public static synchronized BackendStub shared(Path workDir) {
    if (shared == null) shared = start(workDir);
    return shared;
  }

  /** Makes the certificate, trust store and hosts file in workDir, then serves HTTPS on backend.address:backend.port. */
  public static BackendStub start(Path workDir) {
    try {
      Files.createDirectories(workDir);
      String address = System.getProperty("backend.address", "127.0.0.1");
      InetAddress bind = address.matches("[0-9.]+") ? InetAddress.getByName(address) : null;
      if (bind == null || !bind.isLoopbackAddress()) throw new IllegalArgumentException("backend.address must be a loopback IPv4 address: " + address);
      int port = Integer.getInteger("backend.port", 443);

      HeldCertificate.Builder cert = new HeldCertificate.Builder().commonName("backend stand-in").rsa2048()
          .duration(365, TimeUnit.DAYS).addSubjectAlternativeName("localhost").addSubjectAlternativeName(address);
      for (String h : HOSTS) cert.addSubjectAlternativeName(h);
      HeldCertificate held = cert.build();

      Path trustStore = workDir.resolve("backend-truststore.p12");
      writeTrustStore(held, trustStore);
      System.setProperty("javax.net.ssl.trustStore", trustStore.toAbsolutePath().toString());
      System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
      System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

      // with a hosts file the JVM resolves nothing else, so localhost and this machine's name go in too
      Path etc = Paths.get("/etc/hostname");
      String self = System.getenv().getOrDefault("HOSTNAME", Files.isReadable(etc) ? Files.readString(etc) : "").replaceAll("[^A-Za-z0-9.-]", "");
      String hosts = "# written by the backend stand-in\n" + address + " " + String.join(" ", HOSTS)
          + (address.equals("127.0.0.1") ? "" : "\n127.0.0.1") + " localhost " + self + "\n";
      Path hostsFile = workDir.resolve("hosts");
      Files.write(hostsFile, hosts.getBytes(StandardCharsets.UTF_8));
      String fixed = System.getProperty("backend.hostsFile");
      if (fixed != null && !fixed.isEmpty()) {
        Path p = Paths.get(fixed).toAbsolutePath();
        if (p.getParent() != null) Files.createDirectories(p.getParent());
        Files.write(p, hosts.getBytes(StandardCharsets.UTF_8));
        hostsFile = p;
      }

      SERVER_LOG.setLevel(Level.WARNING);
      BackendStub stub = new BackendStub(new Store(loadSeed()), address, port, trustStore, hostsFile);
      HandshakeCertificates serverCerts = new HandshakeCertificates.Builder().heldCertificate(held).build();
      stub.server.useHttps(serverCerts.sslSocketFactory(), false);
      stub.server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
      stub.server.setDispatcher(new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
          return stub.dispatch(request);
        }
      });
      stub.server.start(bind, port);
      return stub;
    } catch (Exception e) {
      throw new IllegalStateException("backend stand-in could not start: " + e, e);
    }
  }

  /** The JDK's own CA certificates plus this run's certificate, so other TLS keeps working. */
  private static void writeTrustStore(HeldCertificate held, Path file) throws Exception {
    KeyStore ks = KeyStore.getInstance("PKCS12");
    ks.load(null, null);
    Path cacerts = Paths.get(System.getProperty("java.home"), "lib", "security", "cacerts");
    if (Files.isReadable(cacerts)) {
      try (InputStream in = Files.newInputStream(cacerts)) {
        KeyStore jdk = KeyStore.getInstance(KeyStore.getDefaultType());
        jdk.load(in, TRUST_STORE_PASSWORD.toCharArray());
        for (Enumeration<String> a = jdk.aliases(); a.hasMoreElements(); ) {
          String alias = a.nextElement();
          if (jdk.isCertificateEntry(alias)) ks.setCertificateEntry(alias, jdk.getCertificate(alias));
        }
      } catch (Exception e) {
        System.out.println("[backend stand-in] JDK CA certificates not copied: " + e);
      }
    }
    ks.setCertificateEntry("backend-stand-in", held.certificate());
    try (OutputStream out = Files.newOutputStream(file)) {
      ks.store(out, TRUST_STORE_PASSWORD.toCharArray());
    }
  }

  /** seed.json from -Dbackend.seed, the class path (stubs/backend/seed.json), or stubs/backend/seed.json above the working folder. */
  static JsonObject loadSeed() throws Exception {
    String prop = System.getProperty("backend.seed");
    if (prop != null && !prop.isEmpty()) return parse(Files.newInputStream(Paths.get(prop)));
    InputStream res = BackendStub.class.getResourceAsStream("/stubs/backend/seed.json");
    if (res != null) return parse(res);
    for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
      Path p = dir.resolve("stubs/backend/seed.json");
      if (Files.isReadable(p)) return parse(Files.newInputStream(p));
    }
    throw new IllegalStateException("seed.json not found (set -Dbackend.seed)");
  }

  private static JsonObject parse(InputStream in) throws Exception {
    try (InputStream s = in) {
      return JsonParser.parseString(new String(s.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }

  MockResponse dispatch(RecordedRequest request) {
    synchronized (store) {
      Call c = null;
      MockResponse response;
      try {
        c = new Call(store, request);
        lastRequests.put(c.route, request);
        if (c.route.startsWith("images/") && c.route.endsWith(".png")) {
          response = ContentApi.image(c.route.substring(7, c.route.length() - 4));
        } else {
          Handler h = routes.get(c.method + " " + c.route);
          if (h != null) {
            response = h.handle(c);
          } else {
            boolean otherMethod = false;
            for (String key : routes.keySet()) otherMethod |= key.endsWith(" " + c.route);
            response = c.fail("NotFound").setResponseCode(otherMethod ? 405 : 404);
          }
        }
      } catch (Call.ApiError e) {
        response = c.fail(e.code);
      } catch (Exception e) {
        e.printStackTrace();
        response = c == null ? new MockResponse().setResponseCode(400) : c.fail("ServerError").setResponseCode(500);
      }
      if (verbose) System.out.println("[backend stand-in] " + request.getMethod() + " " + request.getHeader("Host") + request.getPath() + " -> " + response.getStatus());
      return response;
    }
  }

  /** Stops serving. */
  public void shutdown() {
    try {
      server.shutdown();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** The last one-time code sent to a number (with or without the 30 / 357 prefix), or null. */
  public String lastOtp(String msisdn) {
    String m = msisdn.replaceAll("[^0-9]", "");
    synchronized (store) {
      for (String key : new String[] {m, "30" + m, "357" + m}) {
        if (store.lastOtp.containsKey(key)) return store.lastOtp.get(key);
      }
      return null;
    }
  }

  /** The last request the app made to a path under MobileApi/ (e.g. "Customer/GetUserPendingRequiredTerms"), or null. */
  public SeenRequest lastRequest(String path) {
    synchronized (store) {
      RecordedRequest request = lastRequests.get(path.toLowerCase());
      return request == null ? null : new SeenRequest(request);
    }
  }

  /** What a request carried, in plain strings (the tests run in other class loaders than this server). */
  public static final class SeenRequest {
    private final RecordedRequest request;

    SeenRequest(RecordedRequest request) {
      this.request = request;
    }

    public String header(String name) {
      return request.getHeader(name);
    }

    public String query(String name) {
      return request.getRequestUrl().queryParameter(name);
    }
  }

  /** Back to the seed: users, cards, tokens, codes and everything else kept in memory. */
  public void reset() {
    synchronized (store) {
      store.reset();
      lastRequests.clear();
    }
  }

  /** Starts a pump transaction (as a pump would) for the user of this number; returns its id. */
  public String addPendingTransaction(String msisdn) {
    String m = msisdn.replaceAll("[^0-9]", "");
    synchronized (store) {
      Store.User u = store.userByMsisdn(m);
      if (u == null) u = store.userByMsisdn("30" + m);
      if (u == null) u = store.userByMsisdn("357" + m);
      if (u == null || u.cards.isEmpty()) throw new Call.ApiError("NotFound");
      int template = 0;
      for (int i = 0; i < store.arr("pumpTemplates").size(); i++) {
        long station = Call.num(store.arr("pumpTemplates").get(i).getAsJsonObject(), "_station");
        if (Call.str(store.station(station), "_country").equals(u.country)) {
          template = i;
          break;
        }
      }
      JsonObject p = store.pumpTransaction(u, template, Store.now());
      u.pending.add(p);
      return Call.str(p, "transactionID");
    }
  }

  /** Turns the marketing-cloud SDK on or off for the user of this number (the profile's SalesforceSDK_Active). */
  public void setMarketingCloud(String msisdn, boolean active) {
    String m = msisdn.replaceAll("[^0-9]", "");
    synchronized (store) {
      Store.User u = store.userByMsisdn(m);
      if (u == null) u = store.userByMsisdn("30" + m);
      if (u == null) u = store.userByMsisdn("357" + m);
      if (u == null) throw new Call.ApiError("NotFound");
      u.marketingCloud = active;
    }
  }

  public String address() {
    return address;
  }

  public int port() {
    return port;
  }

  public Path trustStore() {
    return trustStore;
  }

  public Path hostsFile() {
    return hostsFile;
  }

  public static void main(String[] args) throws Exception {
    Path workDir = args.length > 0 ? Paths.get(args[0]) : Paths.get(System.getProperty("java.io.tmpdir"), "backend-stand-in");
    BackendStub stub = start(workDir);
    Runtime.getRuntime().addShutdownHook(new Thread(stub::shutdown));
    System.out.println("backend stand-in listening on https://" + stub.address + ":" + stub.port + " for " + String.join(", ", HOSTS)
        + " (hosts file " + stub.hostsFile + ", trust store " + stub.trustStore + ")");
    new CountDownLatch(1).await();
  }
}

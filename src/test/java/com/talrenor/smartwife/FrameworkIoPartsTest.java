/*
 * Drives the upload, request and log helpers through their public calls and checks what a server
 * or file actually receives. Uploads go to a local HttpServer whose handler stores the raw request
 * body in received. An UploadListener writes the outcome into heard and result, and the tests poll
 * for that with waitFor. Pair and map requests go through RequestDispatcher or a presenter to an
 * Observer that records which callback fired. The fields are instance fields, fresh for each test;
 * a test that uploads several times resets heard, and where needed received, before the next
 * upload.
 */
package com.talrenor.smartwife;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.support.common.log.FileLogHandler;
import com.support.framework.net.bean.RespUploadPicture;
import com.support.framework.net.client.MapRequest;
import com.support.framework.net.client.PairRequest;
import com.support.framework.net.client.RequestDispatcher;
import com.support.framework.net.connection.UploadListener;
import com.support.framework.net.core.AbstractNetRequest;
import com.support.framework.net.core.NetRequest;
import com.support.framework.net.core.NetResponse;
import com.support.framework.net.core.ResponseResult;
import com.support.framework.presenter.BaseNetPresenter;
import com.support.framework.ui.UploadManager;
import com.talrenor.smartwife.commom.urls.SendUrls;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

/** UploadManager, PairRequest, MapRequest, BaseNetPresenter and FileLogHandler, used as a caller would. */
public class FrameworkIoPartsTest extends ShopTestBase {
	/** What the upload server received, and the listener heard ("ok"/"failed"). */
	private volatile String received;
	private String heard;
	/**
	 * Only set in onUploadFinished, so it stays null after a failure.
	 */
	private RespUploadPicture result;

	/** An upload endpoint on 127.0.0.1 (the shop stand-in has none) answering with status and reply. */
	private HttpServer uploadServer(int status, String reply) throws Exception {
		// Port 0 lets the system choose a free port, which callers read back through
		// getAddress().getPort().
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/Upload", exchange -> {
			// ISO-8859-1 maps each byte to exactly one char, so binary content such as JPEG bytes
			// can later be turned back into the same bytes with getBytes(ISO_8859_1).
			received = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			// For the empty reply used in the 500 case the length is 0, which HttpServer treats as
			// a chunked response; nothing is written before close.
			exchange.sendResponseHeaders(status, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
		return http;
	}

	private UploadListener listener() {
		return new UploadListener() {
			@Override
			public void onUploadFinished(String file, RespUploadPicture reply) {
				// Holds both the outcome and the path, so one assertion checks which file each
				// callback was for.
				heard = "ok " + file;
				result = reply;
			}

			@Override
			public void onUploadFailed(String file) {
				heard = "failed " + file;
			}
		};
	}

	private static File file(String name, byte[] content) throws Exception {
		// Files.write truncates an existing file, so a name reused in another test starts with
		// only the new content.
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
		Files.write(file.toPath(), content);
		return file;
	}

	@Test
	public void uploadSendsFileAndFieldsAndHandsOverTheReply() throws Exception {
		HttpServer http = uploadServer(200, "{\"Success\":true,\"FileName\":\"note.txt\",\"VPath\":\"/up/note.txt\"}");
		File note = file("note.txt", "hello upload".getBytes(StandardCharsets.UTF_8));
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("UserId", "u7");
		// This overload also takes form fields; each field is expected to arrive as its own
		// multipart part, checked below.
		UploadManager.getInstance().upload("http://127.0.0.1:" + http.getAddress().getPort() + "/Upload",
				note.getPath(), fields, false, listener());
		waitFor(() -> heard != null);
		http.stop(0);

		assertEquals("ok " + note.getPath(), heard);
		assertTrue(result.isSuccess());
		assertEquals("/up/note.txt", result.getVPath());
		// A field part is its header line, a blank line, the value and CRLF; passing received as
		// the message shows the whole body on failure.
		assertTrue(received, received.contains("name=\"UserId\"\r\n\r\nu7\r\n"));
		assertTrue(received, received.contains("filename=\"note.txt\"") && received.contains("\r\n\r\nhello upload\r\n"));
	}

	@Test
	public void uploadCompressesImagesAndReportsFailuresAndCancels() throws Exception {
		// a large image is sent scaled down as JPEG
		HttpServer http = uploadServer(200, "{\"Success\":true}");
		String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/Upload";
		// A 3000 x 200 image is expected to arrive as 750 x 50, a quarter of each side, which
		// keeps the 15:1 ratio.
		Bitmap big = Bitmap.createBitmap(3000, 200, Bitmap.Config.ARGB_8888);
		File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			big.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		UploadManager.getInstance().upload(url, photo.getPath(), listener());
		waitFor(() -> heard != null);
		http.stop(0);
		assertEquals("ok " + photo.getPath(), heard);
		assertTrue(received, received.contains("filename=\"upload_photo.png.jpg\""));
		// The file content starts after the blank line that follows the filename header; adding 4
		// skips that CRLF CRLF.
		String image = received.substring(received.indexOf("\r\n\r\n", received.indexOf("filename=")) + 4);
		// The content ends just before the CRLF in front of the last boundary, and ISO-8859-1
		// turns the chars back into the exact bytes sent.
		byte[] jpeg = image.substring(0, image.lastIndexOf("\r\n--")).getBytes(StandardCharsets.ISO_8859_1);
		BitmapFactory.Options sent = new BitmapFactory.Options();
		// With inJustDecodeBounds set, only the size is decoded into sent and no bitmap is built.
		sent.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, sent);
		// The two bytes FF D8 begin a JPEG stream; they are joined with the size into one string
		// so a failure shows both.
		assertEquals("\u00ff\u00d8 750x50", image.substring(0, 2) + " " + sent.outWidth + "x" + sent.outHeight);

		// a server error reaches the listener as a failure
		heard = null;
		http = uploadServer(500, "");
		File note = file("note.txt", "x".getBytes(StandardCharsets.UTF_8));
		UploadManager.getInstance().upload("http://127.0.0.1:" + http.getAddress().getPort() + "/Upload",
				note.getPath(), false, listener());
		waitFor(() -> heard != null);
		http.stop(0);
		assertEquals("failed " + note.getPath(), heard);

		// an upload cancelled while its file is read posts nothing and reports nothing
		heard = null;
		received = null;
		http = uploadServer(200, "{\"Success\":true}");
		File pipe = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pipe");
		// A named pipe makes the upload's read block until data is written below, which fixes the
		// moment at which the cancel arrives. It needs a mkfifo command on the machine running the
		// tests.
		new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor();
		UploadManager.getInstance().upload("http://127.0.0.1:" + http.getAddress().getPort() + "/Upload",
				pipe.getPath(), false, listener());
		// Opening a FIFO for writing blocks until a reader opens it, so this also waits until the
		// upload has started reading the file.
		try (FileOutputStream writer = new FileOutputStream(pipe)) {
			writer.write(new byte[8192]);
			// The cancel comes while the writer is still open, so the reader has not reached end
			// of file; closing the writer then lets the blocked read return.
			UploadManager.getInstance().cancelUpload(pipe.getPath());
		}
		// getTasks maps each path to its AsyncTask, and a cancelled task also ends as FINISHED, so
		// the checks below run only once the task is over.
		waitFor(() -> UploadManager.getInstance().getTasks().get(pipe.getPath()).getStatus() == AsyncTask.Status.FINISHED);
		http.stop(0);
		// Null received means the server got no request at all; null heard means neither listener
		// callback fired.
		assertNull(received);
		assertNull(heard);
	}

	/** Records what a request's observer, a presenter as a caller's may be, is told. */
	private static class Observer extends BaseNetPresenter {
		/**
		 * Set by whichever callback fires first, so waiting for non-null ends on any kind of
		 * reply; response is set only on success.
		 */
		String heard;
		NetResponse response;

		@Override
		public void updateHttpFail(String id) {
			heard = "fail";
		}

		@Override
		public void updateResponseError(String id, String message) {
			heard = "error " + message;
		}

		@Override
		public void updateSuccess(String id, NetResponse resp) {
			heard = "success";
			response = resp;
		}

		@Override
		public void onDestroy() {
		}
	}

	private static PairRequest request(BasicNameValuePair... pairs) {
		PairRequest request = new PairRequest();
		// Per the tests below, a valid phone number sent here leaves a code the server reports
		// through lastSmsCode.
		request.setUrl(SendUrls.sendUrl);
		request.setResponseClass(ResponseResult.class);
		request.setPairs(Arrays.asList(pairs));
		return request;
	}

	private static Observer send(NetRequest request) {
		Observer observer = new Observer();
		// The reply arrives on another thread, so send polls the observer until one of its
		// callbacks has fired.
		RequestDispatcher.getInstance().dispatchWithCallback(request, observer);
		waitFor(() -> observer.heard != null);
		return observer;
	}

	private static Observer send(BasicNameValuePair... pairs) {
		return send(request(pairs));
	}

	@Test
	public void pairRequestSendsPairsAndParsesTheReply() {
		Observer observer = send(new BasicNameValuePair("phone", "13800000010"));
		assertEquals("success", observer.heard);
		assertTrue(((ResponseResult) observer.response).isSuccess());
		// The server holding a code for this number shows the phone pair actually reached it.
		assertNotNull(ShopServer.lastSmsCode("13800000010"));
	}

	@Test
	public void pairRequestSkipsEmptyValuesAndReportsServerErrors() {
		// the empty second value is left out, so the server reads the first
		assertEquals("success", send(new BasicNameValuePair("phone", "13800000011"), new BasicNameValuePair("phone", "")).heard);
		assertNotNull(ShopServer.lastSmsCode("13800000011"));
		// A malformed number is answered with a server message, which arrives through
		// updateResponseError rather than updateHttpFail.
		assertEquals("error 手机号码格式不正确", send(new BasicNameValuePair("phone", "12345")).heard);
	}

	@Test
	public void presenterRepliesReachTheObserverOfTheirOwnRequest() {
		Observer presenter = new Observer(), first = new Observer(), second = new Observer();
		// Both requests go through one presenter, but each names its own observer. The success
		// must reach only first, and the error only second.
		presenter.launchRequest(request(new BasicNameValuePair("phone", "13800000012")), first);
		presenter.launchRequest(request(new BasicNameValuePair("phone", "12345")), second);
		waitFor(() -> first.heard != null && second.heard != null);
		assertEquals("success", first.heard);
		assertEquals("error 手机号码格式不正确", second.heard);
	}

	@Test
	public void stringArrayRepliesKeepEachStringWhole() throws Exception {
		// Each string holds a comma, brackets or escaped quotes, any of which would cut or merge
		// elements if the array were split on those characters.
		HttpServer http = uploadServer(200, "[\"a,b\",\"[c]\",\"\\\"d\\\"\"]");
		// No response class is set here, so Gson serialises whatever response object comes back,
		// and its data field must hold all three strings unchanged.
		for (AbstractNetRequest request : new AbstractNetRequest[] { new MapRequest(), new PairRequest() }) {
			request.setUrl("http://127.0.0.1:" + http.getAddress().getPort() + "/Upload");
			assertTrue(new Gson().toJson(send(request).response).contains("\"data\":[\"a,b\",\"[c]\",\"\\\"d\\\"\"]"));
		}
		http.stop(0);
	}

	@Test
	public void fileLogHandlerAppendsEachMessageAsALine() throws Exception {
		File log = file("app.log", "earlier\n".getBytes(StandardCharsets.UTF_8));
		// Bound to the main looper, so each message's text is appended to the file only when that
		// looper runs it.
		FileLogHandler handler = new FileLogHandler(Looper.getMainLooper(), log);
		handler.obtainMessage(0, "first message").sendToTarget();
		handler.obtainMessage(0, "second message").sendToTarget();
		// The file is read only after the queued messages have run; the expected lines keep send
		// order after the existing line.
		settle();
		assertArrayEquals(new Object[] { "earlier", "first message", "second message" },
				Files.readAllLines(log.toPath()).toArray());
	}
}

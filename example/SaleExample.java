/*
 * Runs one card sale from start to finish. A requestor from the factory takes a terminal, and a
 * payment model is filled with shop, amount and card fields plus a slip number counted for that
 * terminal. buy sends the model, and the answer fields are then read back from the requestor. The
 * finally block calls end, so the terminal key taken by init is released even when buy throws.
 */
import com.dorrotor.cBank.payment.PaymentRequestor;
import com.dorrotor.cBank.payment.PaymentRequestorFactory;
import com.dorrotor.cBank.payment.model.PaymentModel;
import com.dorrotor.cBank.payment.model.PaymentModelFactory;

/**
 * A merchant application's part of a sale: take a terminal, number the slip, send the sale and
 * print the answer. Run with -Dappl.props.path=conf (see README.md).
 */
public class SaleExample {
	public static void main(String[] args) throws Exception {
		PaymentRequestor requestor = PaymentRequestorFactory.getInstance();
		String terminal = requestor.init();
		try {
			PaymentModel model = PaymentModelFactory.getInstance();
			model.setShopCode("123456789");
			model.setShopPassword("987654321");
			model.setProDivision("00");
			// The slip number has to come from the terminal that init returned, so this step sits
			// after init and before the model is handed over.
			model.setSeqNum(requestor.getNumber(terminal));
			model.setAmount(1500);
			model.setTax(80);
			model.setCreditCardNumber("4111111111111111");
			model.setCreditCardExpiry("2812");
			model.setAuthType(10);
			requestor.setPaymentModel(model);
			requestor.buy();

			System.out.println("terminal:      " + requestor.getResTermCode());
			System.out.println("receipt:       " + requestor.getResReceiptNum());
			System.out.println("error code:    " + requestor.getErrorCode());
			System.out.println("admit number:  " + requestor.getResAdmitNum());
			System.out.println("amount:        " + requestor.getResAmount());
			System.out.println("tax:           " + requestor.getResTax());
			System.out.println("division:      " + requestor.getResPaymentDivision());
			System.out.println("transaction:   " + requestor.getResTranDate());
		} finally {
			requestor.end();
		}
	}
}

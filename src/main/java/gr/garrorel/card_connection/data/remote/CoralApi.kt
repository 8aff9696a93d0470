package gr.garrorel.card_connection.data.remote

import gr.garrorel.card_connection.data.model.response.RegistrationActivationCodeResponse
import gr.garrorel.core.data.model.response.RegistrationResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Contains REST api endpoints.
 */
internal interface CoralApi {

	/**
	 * Talks to the backend in order to authenticate the card and send otp code.
	 * @param card : The card number
	 * @param msisdn : The msisdn
	 * @param birthdate : The birthdate
	 * @param email : The email
	 * @param surname : The surname
	 * @param name : The name
	 * @param acceptLoyaltyCommunications : accept Loyalty Communications
	 * @param acceptLoyalty : accept Loyalty
	 * @param acceptInformationProcessing : accept Information Processing
	 */
	@GET("AuthenticationGDPR/AuthenticateCardAndSendOTP")
	suspend fun getVirtualSendOtp(@Query("msisdn") msisdn: String,
	                              @Query("birthdate") birthdate: String,
	                              @Query("email") email: String,
	                              @Query("surname") surname: String,
	                              @Query("name") name: String,
	                              @Query("card") card: String,
	                              @Query("acceptLoyaltyCommunications") acceptLoyaltyCommunications: String,
	                              @Query("acceptLoyalty") acceptLoyalty: String,
	                              @Query("acceptInformationProcessing") acceptInformationProcessing: String): RegistrationResponse

	/**
	 * Talks to the backend in order to create a virtual card.
	 * @param msisdn : The msisdn
	 * @param birthdate : The birthdate
	 * @param email : The email
	 * @param surname : The surname
	 * @param name : The name
	 * @param acceptLoyaltyCommunications : accept Loyalty Communications
	 * @param acceptLoyalty : accept Loyalty
	 * @param acceptInformationProcessing : accept Information Processing
	 */
	@GET("AuthenticationGDPR/CreateOnlineSmartClubCard")
	suspend fun createVirtualCard(
		@Query("msisdn") msisdn: String,
		@Query("birthdate") birthdate: String,
		@Query("email") email: String,
		@Query("surname") surname: String,
		@Query("name") name: String,
		@Query("acceptLoyaltyCommunications") acceptLoyaltyCommunications: String,
		@Query("acceptLoyalty") acceptLoyalty: String,
		@Query("acceptInformationProcessing") acceptInformationProcessing: String): RegistrationResponse

	/**
	 * Talks to the backend in order to validate the card with the email.
	 * @param card : The card number
	 * @param email : The email
	 * @param birthdate : The birthdate
	 * @param msisdn : The msisdn
	 * @param acceptLoyaltyCommunications : accept Loyalty Communications
	 * @param acceptLoyalty : accept Loyalty
	 * @param acceptInformationProcessing : accept Information Processing
	 */
	@GET("AuthenticationGDPR/ValidateWithEmail")
	suspend fun getValidate(@Query("card")
                            card: String = "",
                            @Query("email") email: String = "",
                            @Query("birthdate") birthdate: String = "",
                            @Query("msisdn") msisdn: String = "",
	                        @Query("acceptLoyaltyCommunications") acceptLoyaltyCommunications: String = "",
	                        @Query("acceptLoyalty") acceptLoyalty: String = "",
	                        @Query("acceptInformationProcessing") acceptInformationProcessing: String = ""): RegistrationResponse

	/**
	 * Talks to the backend in order to validate card activation code.
	 * @param msisdn : The msisdn
	 * @param otp : The received otp code
	 * @param acceptLoyaltyCommunications : accept Loyalty Communications
	 * @param acceptLoyalty : accept Loyalty
	 * @param acceptInformationProcessing : accept Information Processing
	 */
	@GET("AuthenticationGDPR/ValidateCustomerActivationCodeWithUpgrade")
	suspend fun getValidateActivationCode(@Query("msisdn") msisdn: String = "",
	                                      @Query("otp") otp: String = "",
	                                      @Query("acceptLoyaltyCommunications") acceptLoyaltyCommunications: String = "",
	                                      @Query("acceptLoyalty") acceptLoyalty: String = "",
	                                      @Query("acceptInformationProcessing") acceptInformationProcessing: String = ""): RegistrationActivationCodeResponse
}
